/*
 * Holds typed references to the views of an inflated support_layout: three tables with their rows,
 * a button, a title, and four groups each made of a LinearLayout, an ImageView and a TextView.
 * Inflation and binding share one path: each inflate overload produces the root view and hands it
 * to bind. bind resolves all children by ID in a fixed order and returns a binding only when every
 * one exists. Otherwise it throws an exception naming the first missing ID.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

/**
 * Связывание для {@link R.layout support_layout}.
 */
@SuppressWarnings("ALL")
public final class SupportLayoutBinding implements ViewBinding
{
    /**
     * The root is private and reachable only through getRoot; callers use it as the content view
     * or as the child added to a parent.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is final and assigned exactly once from a non-null lookup, so callers can
     * use it without null checks.
     */
    @NonNull
    public final TableLayout actionTable;

    @NonNull
    public final TableLayout actionTable2;

    @NonNull
    public final TableRow actionTableRow;

    @NonNull
    public final TableRow actionTableRow2;

    @NonNull
    public final Button buttonNo;

    @NonNull
    public final TableLayout buttonTable;

    @NonNull
    public final TableRow buttonTableRow;

    /**
     * This field starts the first of four groups (call, callback, email, otzuv), each made of a
     * LinearLayout, an ImageView and a TextView, bound in that order.
     */
    @NonNull
    public final LinearLayout callFon;

    @NonNull
    public final ImageView callImage;

    @NonNull
    public final TextView callInfo;

    @NonNull
    public final LinearLayout callbackFon;

    @NonNull
    public final ImageView callbackImage;

    @NonNull
    public final TextView callbackInfo;

    @NonNull
    public final LinearLayout emailFon;

    @NonNull
    public final ImageView emailImage;

    @NonNull
    public final TextView emailInfo;

    @NonNull
    public final LinearLayout otzuvFon;

    @NonNull
    public final ImageView otzuvImage;

    @NonNull
    public final TextView otzuvInfo;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this constructor, and only after it has checked all twenty children, so the
     * non-null annotations hold for every instance.
     */
    private SupportLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TableLayout actionTable,
            @NonNull TableLayout actionTable2,
            @NonNull TableRow actionTableRow,
            @NonNull TableRow actionTableRow2,
            @NonNull Button buttonNo,
            @NonNull TableLayout buttonTable,
            @NonNull TableRow buttonTableRow,
            @NonNull LinearLayout callFon,
            @NonNull ImageView callImage,
            @NonNull TextView callInfo,
            @NonNull LinearLayout callbackFon,
            @NonNull ImageView callbackImage,
            @NonNull TextView callbackInfo,
            @NonNull LinearLayout emailFon,
            @NonNull ImageView emailImage,
            @NonNull TextView emailInfo,
            @NonNull LinearLayout otzuvFon,
            @NonNull ImageView otzuvImage,
            @NonNull TextView otzuvInfo,
            @NonNull TextView title)
    {
        this.rootView = rootView;
        this.actionTable = actionTable;
        this.actionTable2 = actionTable2;
        this.actionTableRow = actionTableRow;
        this.actionTableRow2 = actionTableRow2;
        this.buttonNo = buttonNo;
        this.buttonTable = buttonTable;
        this.buttonTableRow = buttonTableRow;
        this.callFon = callFon;
        this.callImage = callImage;
        this.callInfo = callInfo;
        this.callbackFon = callbackFon;
        this.callbackImage = callbackImage;
        this.callbackInfo = callbackInfo;
        this.emailFon = emailFon;
        this.emailImage = emailImage;
        this.emailInfo = emailInfo;
        this.otzuvFon = otzuvFon;
        this.otzuvImage = otzuvImage;
        this.otzuvInfo = otzuvInfo;
        this.title = title;
    }

    /**
     * Returns the same RelativeLayout instance on every call; the binding does not re-inflate or
     * re-resolve views.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    /**
     * Shortcut for inflating a free-standing tree with no parent, for example one passed directly
     * as an activity content view.
     */
    @NonNull
    public static SupportLayoutBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    /**
     * Both overloads go through this method, which inflates the layout and then delegates all
     * lookups to bind.
     */
    @NonNull
    public static SupportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // The false argument keeps the inflater from attaching the view, so it returns the
        // inflated root itself; the parent is still used to generate layout params.
        View root = inflater.inflate(R.layout.support_layout, parent, false);
        // Manual attach after inflation; a null parent together with true fails at addView with
        // NullPointerException.
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a RelativeLayout and contains every ID below; it does
     * not inflate anything itself.
     */
    @NonNull
    public static SupportLayoutBinding bind(@NonNull View rootView)
    {
        // Updated before each lookup so that, after a break, it still names the view whose lookup
        // failed.
        int id;
        missingId:
        {
            // The order of these lookups sets which ID appears in the error when several are
            // missing: only the first miss is reported.
            id = R.id.action_table;
            // A child found under this ID but of another class fails with ClassCastException at
            // this assignment, not with the missing-view error.
            TableLayout actionTable = ViewBindings.findChildViewById(rootView, id);
            if (actionTable == null)
            {
                break missingId;
            }

            id = R.id.action_table2;
            TableLayout actionTable2 = ViewBindings.findChildViewById(rootView, id);
            if (actionTable2 == null)
            {
                break missingId;
            }

            id = R.id.action_table_row;
            TableRow actionTableRow = ViewBindings.findChildViewById(rootView, id);
            if (actionTableRow == null)
            {
                break missingId;
            }

            id = R.id.action_table_row2;
            TableRow actionTableRow2 = ViewBindings.findChildViewById(rootView, id);
            if (actionTableRow2 == null)
            {
                break missingId;
            }

            id = R.id.button_no;
            Button buttonNo = ViewBindings.findChildViewById(rootView, id);
            if (buttonNo == null)
            {
                break missingId;
            }

            id = R.id.button_table;
            TableLayout buttonTable = ViewBindings.findChildViewById(rootView, id);
            if (buttonTable == null)
            {
                break missingId;
            }

            id = R.id.button_table_row;
            TableRow buttonTableRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonTableRow == null)
            {
                break missingId;
            }

            // Groups are looked up as container, image, then info text; a missing image is
            // reported even when its container was found.
            id = R.id.call_fon;
            LinearLayout callFon = ViewBindings.findChildViewById(rootView, id);
            if (callFon == null)
            {
                break missingId;
            }

            id = R.id.call_image;
            ImageView callImage = ViewBindings.findChildViewById(rootView, id);
            if (callImage == null)
            {
                break missingId;
            }

            id = R.id.call_info;
            TextView callInfo = ViewBindings.findChildViewById(rootView, id);
            if (callInfo == null)
            {
                break missingId;
            }

            id = R.id.callback_fon;
            LinearLayout callbackFon = ViewBindings.findChildViewById(rootView, id);
            if (callbackFon == null)
            {
                break missingId;
            }

            id = R.id.callback_image;
            ImageView callbackImage = ViewBindings.findChildViewById(rootView, id);
            if (callbackImage == null)
            {
                break missingId;
            }

            id = R.id.callback_info;
            TextView callbackInfo = ViewBindings.findChildViewById(rootView, id);
            if (callbackInfo == null)
            {
                break missingId;
            }

            id = R.id.email_fon;
            LinearLayout emailFon = ViewBindings.findChildViewById(rootView, id);
            if (emailFon == null)
            {
                break missingId;
            }

            id = R.id.email_image;
            ImageView emailImage = ViewBindings.findChildViewById(rootView, id);
            if (emailImage == null)
            {
                break missingId;
            }

            id = R.id.email_info;
            TextView emailInfo = ViewBindings.findChildViewById(rootView, id);
            if (emailInfo == null)
            {
                break missingId;
            }

            id = R.id.otzuv_fon;
            LinearLayout otzuvFon = ViewBindings.findChildViewById(rootView, id);
            if (otzuvFon == null)
            {
                break missingId;
            }

            id = R.id.otzuv_image;
            ImageView otzuvImage = ViewBindings.findChildViewById(rootView, id);
            if (otzuvImage == null)
            {
                break missingId;
            }

            id = R.id.otzuv_info;
            TextView otzuvInfo = ViewBindings.findChildViewById(rootView, id);
            if (otzuvInfo == null)
            {
                break missingId;
            }

            // The title ID is also used by other layouts; because the search is limited to this
            // root, it resolves to this layout's own view.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null)
            {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; the root cast comes after them, so
            // missing children are reported before a wrong root class is.
            return new SupportLayoutBinding((RelativeLayout) rootView, actionTable, actionTable2, actionTableRow, actionTableRow2, buttonNo, buttonTable, buttonTableRow, callFon, callImage, callInfo, callbackFon, callbackImage, callbackInfo, emailFon, emailImage, emailInfo, otzuvFon, otzuvImage, otzuvInfo, title);
        }
        // getResourceName yields the full resource name for the numeric ID, and throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception leaves both bind and inflate, so no binding exists for a tree that lacks a
        // required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
