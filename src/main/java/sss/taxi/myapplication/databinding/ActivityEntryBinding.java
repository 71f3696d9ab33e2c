/*
 * Wraps the views of the activity_entry layout in typed final fields, so callers reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the view tree from
 * R.layout.activity_entry and hands it to bind, or they call bind directly on a tree inflated
 * elsewhere. bind finds each required child by its id in a fixed order. It stops at the first one
 * not found and throws a NullPointerException naming that id, so a half-filled binding is never
 * returned. Once built, an instance only hands out its views and keeps no other state.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
 * Instances come only from the private constructor, which only bind calls, and bind calls it after
 * every lookup has succeeded, so no field of an instance is null.
 */
public final class ActivityEntryBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot; bind passes the same object in as EntryForm
     * too.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, exposed publicly; bind casts the root to fill it instead of
     * looking it up by id.
     */
    @NonNull
    public final RelativeLayout EntryForm;

    @NonNull
    public final ImageView bAdd;

    @NonNull
    public final ImageView bBack;

    @NonNull
    public final Button bCall;

    @NonNull
    public final Button bFinish;

    @NonNull
    public final ImageView bFinishImage;

    @NonNull
    public final Button bFinishInfo;

    @NonNull
    public final Button bInfo;

    /**
     * bMobil, bMobilCode and bSmsCode are the only editable views this binding exposes.
     */
    @NonNull
    public final EditText bMobil;

    @NonNull
    public final EditText bMobilCode;

    @NonNull
    public final Button bNext;

    @NonNull
    public final ProgressBar bProgEntry;

    @NonNull
    public final EditText bSmsCode;

    @NonNull
    public final Button bSmsInfo;

    @NonNull
    public final Button bSmsNext;

    @NonNull
    public final Button bSmsRepeat;

    @NonNull
    public final Button bTitle;

    /**
     * Each TableLayout field has a matching TableRow field, and bind requires both members of
     * every one of the nine pairs.
     */
    @NonNull
    public final TableLayout callTable;

    @NonNull
    public final TableRow callTableRow;

    @NonNull
    public final TableLayout finishImageTable;

    @NonNull
    public final TableRow finishImageTableRow;

    @NonNull
    public final TableLayout finishTable;

    @NonNull
    public final TableRow finishTableRow;

    @NonNull
    public final TableLayout infoTable;

    @NonNull
    public final TableRow infoTableRow;

    /**
     * lFinish1 and lFinish2 are the only plain TextViews here; the other text-bearing views are
     * Buttons or EditTexts.
     */
    @NonNull
    public final TextView lFinish1;

    @NonNull
    public final TextView lFinish2;

    @NonNull
    public final TableLayout mobilTable;

    @NonNull
    public final TableRow mobilTableRow;

    @NonNull
    public final TableLayout smsCodeTable;

    @NonNull
    public final TableRow smsCodeTableRow;

    @NonNull
    public final TableLayout smsInfoTable;

    @NonNull
    public final TableRow smsInfoTableRow;

    @NonNull
    public final TableLayout smsRepeatTable;

    @NonNull
    public final TableRow smsRepeatTableRow;

    @NonNull
    public final TableLayout titleTable;

    @NonNull
    public final TableRow titleTableRow;

    /**
     * Only stores its arguments and does no null checks of its own, relying on bind to have
     * checked each view before calling it.
     */
    private ActivityEntryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout EntryForm,
            @NonNull ImageView bAdd, @NonNull ImageView bBack, @NonNull Button bCall, @NonNull Button bFinish,
            @NonNull ImageView bFinishImage, @NonNull Button bFinishInfo, @NonNull Button bInfo,
            @NonNull EditText bMobil, @NonNull EditText bMobilCode, @NonNull Button bNext,
            @NonNull ProgressBar bProgEntry, @NonNull EditText bSmsCode, @NonNull Button bSmsInfo,
            @NonNull Button bSmsNext, @NonNull Button bSmsRepeat, @NonNull Button bTitle,
            @NonNull TableLayout callTable, @NonNull TableRow callTableRow, @NonNull TableLayout finishImageTable,
            @NonNull TableRow finishImageTableRow, @NonNull TableLayout finishTable, @NonNull TableRow finishTableRow,
            @NonNull TableLayout infoTable, @NonNull TableRow infoTableRow, @NonNull TextView lFinish1,
            @NonNull TextView lFinish2, @NonNull TableLayout mobilTable, @NonNull TableRow mobilTableRow,
            @NonNull TableLayout smsCodeTable, @NonNull TableRow smsCodeTableRow, @NonNull TableLayout smsInfoTable,
            @NonNull TableRow smsInfoTableRow, @NonNull TableLayout smsRepeatTable,
            @NonNull TableRow smsRepeatTableRow, @NonNull TableLayout titleTable, @NonNull TableRow titleTableRow) {
        this.rootView = rootView;
        this.EntryForm = EntryForm;
        this.bAdd = bAdd;
        this.bBack = bBack;
        this.bCall = bCall;
        this.bFinish = bFinish;
        this.bFinishImage = bFinishImage;
        this.bFinishInfo = bFinishInfo;
        this.bInfo = bInfo;
        this.bMobil = bMobil;
        this.bMobilCode = bMobilCode;
        this.bNext = bNext;
        this.bProgEntry = bProgEntry;
        this.bSmsCode = bSmsCode;
        this.bSmsInfo = bSmsInfo;
        this.bSmsNext = bSmsNext;
        this.bSmsRepeat = bSmsRepeat;
        this.bTitle = bTitle;
        this.callTable = callTable;
        this.callTableRow = callTableRow;
        this.finishImageTable = finishImageTable;
        this.finishImageTableRow = finishImageTableRow;
        this.finishTable = finishTable;
        this.finishTableRow = finishTableRow;
        this.infoTable = infoTable;
        this.infoTableRow = infoTableRow;
        this.lFinish1 = lFinish1;
        this.lFinish2 = lFinish2;
        this.mobilTable = mobilTable;
        this.mobilTableRow = mobilTableRow;
        this.smsCodeTable = smsCodeTable;
        this.smsCodeTableRow = smsCodeTableRow;
        this.smsInfoTable = smsInfoTable;
        this.smsInfoTableRow = smsInfoTableRow;
        this.smsRepeatTable = smsRepeatTable;
        this.smsRepeatTableRow = smsRepeatTableRow;
        this.titleTable = titleTable;
        this.titleTableRow = titleTableRow;
    }

    /**
     * The return type is narrowed to RelativeLayout, which a covariant override allows in place of
     * the interface's View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout params are not resolved against any container, and
     * nothing is attached.
     */
    @NonNull
    public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToParent set to false, so the inflater can use the
        // parent to build the root's layout params without adding the root; any adding happens
        // just below.
        View root = inflater.inflate(R.layout.activity_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same checks as a root handed to bind by a
        // caller.
        return bind(root);
    }

    /**
     * rootView must be the RelativeLayout root of activity_entry. Any other type fails the cast
     * with a ClassCastException before any lookup, and the children are searched for below that
     * root.
     */
    @NonNull
    public static ActivityEntryBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id" for the error message.
        int id;
        missingId: {
            // The root itself is the form view, so it is cast rather than searched for, and
            // EntryForm ends up as the same object as rootView.
            RelativeLayout EntryForm = (RelativeLayout) rootView;
            // Lookups run in the order of the fields. If both b_call and b_info are absent, the
            // error names only b_call, because it is reached first and the block is left at once.
            id = R.id.b_add;
            ImageView bAdd = ViewBindings.findChildViewById(rootView, id);
            if (bAdd == null) {
                break missingId;
            }
            id = R.id.b_back;
            ImageView bBack = ViewBindings.findChildViewById(rootView, id);
            if (bBack == null) {
                break missingId;
            }
            id = R.id.b_call;
            Button bCall = ViewBindings.findChildViewById(rootView, id);
            if (bCall == null) {
                break missingId;
            }
            id = R.id.b_finish;
            Button bFinish = ViewBindings.findChildViewById(rootView, id);
            if (bFinish == null) {
                break missingId;
            }
            id = R.id.b_finish_image;
            ImageView bFinishImage = ViewBindings.findChildViewById(rootView, id);
            if (bFinishImage == null) {
                break missingId;
            }
            id = R.id.b_finish_info;
            Button bFinishInfo = ViewBindings.findChildViewById(rootView, id);
            if (bFinishInfo == null) {
                break missingId;
            }
            id = R.id.b_info;
            Button bInfo = ViewBindings.findChildViewById(rootView, id);
            if (bInfo == null) {
                break missingId;
            }
            id = R.id.b_mobil;
            EditText bMobil = ViewBindings.findChildViewById(rootView, id);
            if (bMobil == null) {
                break missingId;
            }
            id = R.id.b_mobil_code;
            EditText bMobilCode = ViewBindings.findChildViewById(rootView, id);
            if (bMobilCode == null) {
                break missingId;
            }
            id = R.id.b_next;
            Button bNext = ViewBindings.findChildViewById(rootView, id);
            if (bNext == null) {
                break missingId;
            }
            id = R.id.b_prog_entry;
            ProgressBar bProgEntry = ViewBindings.findChildViewById(rootView, id);
            if (bProgEntry == null) {
                break missingId;
            }
            id = R.id.b_sms_code;
            EditText bSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (bSmsCode == null) {
                break missingId;
            }
            id = R.id.b_sms_info;
            Button bSmsInfo = ViewBindings.findChildViewById(rootView, id);
            if (bSmsInfo == null) {
                break missingId;
            }
            id = R.id.b_sms_next;
            Button bSmsNext = ViewBindings.findChildViewById(rootView, id);
            if (bSmsNext == null) {
                break missingId;
            }
            id = R.id.b_sms_repeat;
            Button bSmsRepeat = ViewBindings.findChildViewById(rootView, id);
            if (bSmsRepeat == null) {
                break missingId;
            }
            id = R.id.b_title;
            Button bTitle = ViewBindings.findChildViewById(rootView, id);
            if (bTitle == null) {
                break missingId;
            }
            // A table and its row are checked separately, so a layout that keeps call_table but
            // drops the id from its row still fails here, on call_table_row.
            id = R.id.call_table;
            TableLayout callTable = ViewBindings.findChildViewById(rootView, id);
            if (callTable == null) {
                break missingId;
            }
            id = R.id.call_table_row;
            TableRow callTableRow = ViewBindings.findChildViewById(rootView, id);
            if (callTableRow == null) {
                break missingId;
            }
            id = R.id.finish_image_table;
            TableLayout finishImageTable = ViewBindings.findChildViewById(rootView, id);
            if (finishImageTable == null) {
                break missingId;
            }
            id = R.id.finish_image_table_row;
            TableRow finishImageTableRow = ViewBindings.findChildViewById(rootView, id);
            if (finishImageTableRow == null) {
                break missingId;
            }
            id = R.id.finish_table;
            TableLayout finishTable = ViewBindings.findChildViewById(rootView, id);
            if (finishTable == null) {
                break missingId;
            }
            id = R.id.finish_table_row;
            TableRow finishTableRow = ViewBindings.findChildViewById(rootView, id);
            if (finishTableRow == null) {
                break missingId;
            }
            id = R.id.info_table;
            TableLayout infoTable = ViewBindings.findChildViewById(rootView, id);
            if (infoTable == null) {
                break missingId;
            }
            id = R.id.info_table_row;
            TableRow infoTableRow = ViewBindings.findChildViewById(rootView, id);
            if (infoTableRow == null) {
                break missingId;
            }
            // The two finish labels are looked up like every other view, so both ids must exist
            // even if the screen never shows them.
            id = R.id.l_finish1;
            TextView lFinish1 = ViewBindings.findChildViewById(rootView, id);
            if (lFinish1 == null) {
                break missingId;
            }
            id = R.id.l_finish2;
            TextView lFinish2 = ViewBindings.findChildViewById(rootView, id);
            if (lFinish2 == null) {
                break missingId;
            }
            id = R.id.mobil_table;
            TableLayout mobilTable = ViewBindings.findChildViewById(rootView, id);
            if (mobilTable == null) {
                break missingId;
            }
            id = R.id.mobil_table_row;
            TableRow mobilTableRow = ViewBindings.findChildViewById(rootView, id);
            if (mobilTableRow == null) {
                break missingId;
            }
            id = R.id.sms_code_table;
            TableLayout smsCodeTable = ViewBindings.findChildViewById(rootView, id);
            if (smsCodeTable == null) {
                break missingId;
            }
            id = R.id.sms_code_table_row;
            TableRow smsCodeTableRow = ViewBindings.findChildViewById(rootView, id);
            if (smsCodeTableRow == null) {
                break missingId;
            }
            id = R.id.sms_info_table;
            TableLayout smsInfoTable = ViewBindings.findChildViewById(rootView, id);
            if (smsInfoTable == null) {
                break missingId;
            }
            id = R.id.sms_info_table_row;
            TableRow smsInfoTableRow = ViewBindings.findChildViewById(rootView, id);
            if (smsInfoTableRow == null) {
                break missingId;
            }
            id = R.id.sms_repeat_table;
            TableLayout smsRepeatTable = ViewBindings.findChildViewById(rootView, id);
            if (smsRepeatTable == null) {
                break missingId;
            }
            id = R.id.sms_repeat_table_row;
            TableRow smsRepeatTableRow = ViewBindings.findChildViewById(rootView, id);
            if (smsRepeatTableRow == null) {
                break missingId;
            }
            id = R.id.title_table;
            TableLayout titleTable = ViewBindings.findChildViewById(rootView, id);
            if (titleTable == null) {
                break missingId;
            }
            id = R.id.title_table_row;
            TableRow titleTableRow = ViewBindings.findChildViewById(rootView, id);
            if (titleTableRow == null) {
                break missingId;
            }

            // Reached only when all 36 lookups found a view. The root is passed twice: once as the
            // private root and once as EntryForm.
            return new ActivityEntryBinding((RelativeLayout) rootView, EntryForm, bAdd, bBack, bCall, bFinish,
                    bFinishImage, bFinishInfo, bInfo, bMobil, bMobilCode, bNext, bProgEntry, bSmsCode, bSmsInfo,
                    bSmsNext, bSmsRepeat, bTitle, callTable, callTableRow, finishImageTable, finishImageTableRow,
                    finishTable, finishTableRow, infoTable, infoTableRow, lFinish1, lFinish2, mobilTable, mobilTableRow,
                    smsCodeTable, smsCodeTableRow, smsInfoTable, smsInfoTableRow, smsRepeatTable, smsRepeatTableRow,
                    titleTable, titleTableRow);
        }
        // The int left in id by the failed lookup is turned into its full resource name in
        // package:id/entry form, so the message ends in, for example, id/b_add rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull promise of bind and of both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
