/*
 * Holds typed references to the views of the activity_information layout. inflate builds the tree
 * from R.layout.activity_information and passes it to bind. bind looks up the seven required
 * children by id and throws a NullPointerException naming the first one not found. The root
 * RelativeLayout is exposed both through getRoot and as InformationForm.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

public final class ActivityInformationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout InformationForm;

    @NonNull
    public final ImageView bAdd;

    @NonNull
    public final ImageView bBack;

    @NonNull
    public final Button bOk;

    @NonNull
    public final Button bTitle;

    @NonNull
    public final TextView mainInfo;

    @NonNull
    public final TableLayout titleTable;

    @NonNull
    public final TableRow titleTableRow;

    /**
     * Only stores its arguments; bind has already rejected every missing view before this runs.
     */
    private ActivityInformationBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout InformationForm,
            @NonNull ImageView bAdd, @NonNull ImageView bBack, @NonNull Button bOk, @NonNull Button bTitle,
            @NonNull TextView mainInfo, @NonNull TableLayout titleTable, @NonNull TableRow titleTableRow) {
        this.rootView = rootView;
        this.InformationForm = InformationForm;
        this.bAdd = bAdd;
        this.bBack = bBack;
        this.bOk = bOk;
        this.bTitle = bTitle;
        this.mainInfo = mainInfo;
        this.titleTable = titleTable;
        this.titleTableRow = titleTableRow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root's layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent serves only to build layout params here; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInformationBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id" for the error message.
        int id;
        missingId: {
            // Cast rather than looked up, so InformationForm is the root itself, and a root of
            // another type throws a ClassCastException before any lookup.
            RelativeLayout InformationForm = (RelativeLayout) rootView;
            // b_add, b_back, b_title, title_table and title_table_row are required here just as in
            // activity_entry, so both layouts must declare these ids for either bind to succeed.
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
            id = R.id.b_ok;
            Button bOk = ViewBindings.findChildViewById(rootView, id);
            if (bOk == null) {
                break missingId;
            }
            id = R.id.b_title;
            Button bTitle = ViewBindings.findChildViewById(rootView, id);
            if (bTitle == null) {
                break missingId;
            }
            id = R.id.main_info;
            TextView mainInfo = ViewBindings.findChildViewById(rootView, id);
            if (mainInfo == null) {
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

            // Reached only after all seven lookups succeed; the root is passed both as the private
            // root and as InformationForm.
            return new ActivityInformationBinding((RelativeLayout) rootView, InformationForm, bAdd, bBack, bOk,
                    bTitle, mainInfo, titleTable, titleTableRow);
        }
        // The id of the first failed lookup is turned into its package:id/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
