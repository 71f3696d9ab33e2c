/*
 * Wraps an inflated summa_layout view tree so callers reach its buttons, seek bar, tables and text
 * views through typed final fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves every child ID once and builds the instance. bind can also be called
 * directly on a tree inflated elsewhere. A missing child aborts construction with an exception
 * naming that ID, so no partially filled binding is ever returned.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

/**
 * Связывание для {@link R.layout summa_layout}.
 */
@SuppressWarnings("ALL")
public final class SummaLayoutBinding implements ViewBinding
{
    /**
     * Kept private and exposed through getRoot; it holds the same object bind received, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public field below, this is set once in the constructor from a lookup that bind
     * has already checked for null, so a constructed binding never holds a null view.
     */
    @NonNull
    public final Button button10;

    @NonNull
    public final Button button20;

    @NonNull
    public final Button button30;

    @NonNull
    public final Button button5;

    @NonNull
    public final Button button50;

    @NonNull
    public final Button buttonMax;

    @NonNull
    public final Button buttonMin;

    @NonNull
    public final SeekBar buttonProgress;

    @NonNull
    public final Button buttonSave;

    @NonNull
    public final Button buttonSumma;

    @NonNull
    public final TextView msg;

    @NonNull
    public final TableLayout tableLevel;

    @NonNull
    public final TableRow tableLevelRow;

    @NonNull
    public final TableLayout tableSumma;

    @NonNull
    public final TableRow tableSummaRow;

    @NonNull
    public final TextView title;

    /**
     * Private, so bind is the only caller, and it passes arguments only after every lookup
     * succeeded.
     */
    private SummaLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull Button button10,
            @NonNull Button button20,
            @NonNull Button button30,
            @NonNull Button button5,
            @NonNull Button button50,
            @NonNull Button buttonMax,
            @NonNull Button buttonMin,
            @NonNull SeekBar buttonProgress,
            @NonNull Button buttonSave,
            @NonNull Button buttonSumma,
            @NonNull TextView msg,
            @NonNull TableLayout tableLevel,
            @NonNull TableRow tableLevelRow,
            @NonNull TableLayout tableSumma,
            @NonNull TableRow tableSummaRow,
            @NonNull TextView title)
    {
        this.rootView = rootView;
        this.button10 = button10;
        this.button20 = button20;
        this.button30 = button30;
        this.button5 = button5;
        this.button50 = button50;
        this.buttonMax = buttonMax;
        this.buttonMin = buttonMin;
        this.buttonProgress = buttonProgress;
        this.buttonSave = buttonSave;
        this.buttonSumma = buttonSumma;
        this.msg = msg;
        this.tableLevel = tableLevel;
        this.tableLevelRow = tableLevelRow;
        this.tableSumma = tableSumma;
        this.tableSummaRow = tableSummaRow;
        this.title = title;
    }

    /**
     * Narrows the View return type declared by ViewBinding to RelativeLayout, matching the cast
     * done in bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    /**
     * Without a parent, the inflater cannot derive layout params from one, and the root is
     * returned detached.
     */
    @NonNull
    public static SummaLayoutBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // Passing the parent with false lets the inflater build layout params from the parent
        // while still returning the inflated root, not the parent, which bind needs as its search
        // root.
        View root = inflater.inflate(R.layout.summa_layout, parent, false);
        // Attaching is done by hand after inflation; parent must be non-null whenever
        // attachToParent is true, or addView throws NullPointerException.
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks that every required child is present and of the expected class, then builds the
     * binding; any failure throws before an instance exists.
     */
    @NonNull
    public static SummaLayoutBinding bind(@NonNull View rootView)
    {
        // Declared outside the labeled block so its last assignment survives a break and
        // identifies the view that was not found.
        int id;
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss; if both button_10 and
            // msg were absent, only button_10 would be reported.
            id = R.id.button_10;
            // findChildViewById searches only the descendants of rootView and returns null when
            // nothing matches; its generic result is cast on assignment, so a view of another
            // class under this ID throws ClassCastException here rather than being reported as
            // missing.
            Button button10 = ViewBindings.findChildViewById(rootView, id);
            if (button10 == null)
            {
                break missingId;
            }

            id = R.id.button_20;
            Button button20 = ViewBindings.findChildViewById(rootView, id);
            if (button20 == null)
            {
                break missingId;
            }

            id = R.id.button_30;
            Button button30 = ViewBindings.findChildViewById(rootView, id);
            if (button30 == null)
            {
                break missingId;
            }

            id = R.id.button_5;
            Button button5 = ViewBindings.findChildViewById(rootView, id);
            if (button5 == null)
            {
                break missingId;
            }

            id = R.id.button_50;
            Button button50 = ViewBindings.findChildViewById(rootView, id);
            if (button50 == null)
            {
                break missingId;
            }

            id = R.id.button_max;
            Button buttonMax = ViewBindings.findChildViewById(rootView, id);
            if (buttonMax == null)
            {
                break missingId;
            }

            id = R.id.button_min;
            Button buttonMin = ViewBindings.findChildViewById(rootView, id);
            if (buttonMin == null)
            {
                break missingId;
            }

            // The field is typed SeekBar even though its name starts with button, so callers get
            // SeekBar methods, not Button ones.
            id = R.id.button_progress;
            SeekBar buttonProgress = ViewBindings.findChildViewById(rootView, id);
            if (buttonProgress == null)
            {
                break missingId;
            }

            id = R.id.button_save;
            Button buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null)
            {
                break missingId;
            }

            id = R.id.button_summa;
            Button buttonSumma = ViewBindings.findChildViewById(rootView, id);
            if (buttonSumma == null)
            {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = ViewBindings.findChildViewById(rootView, id);
            if (msg == null)
            {
                break missingId;
            }

            id = R.id.table_level;
            TableLayout tableLevel = ViewBindings.findChildViewById(rootView, id);
            if (tableLevel == null)
            {
                break missingId;
            }

            id = R.id.table_level_row;
            TableRow tableLevelRow = ViewBindings.findChildViewById(rootView, id);
            if (tableLevelRow == null)
            {
                break missingId;
            }

            id = R.id.table_summa;
            TableLayout tableSumma = ViewBindings.findChildViewById(rootView, id);
            if (tableSumma == null)
            {
                break missingId;
            }

            id = R.id.table_summa_row;
            TableRow tableSummaRow = ViewBindings.findChildViewById(rootView, id);
            if (tableSummaRow == null)
            {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null)
            {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the root cast runs last, so a
            // missing child is reported before a root of the wrong class would raise
            // ClassCastException.
            return new SummaLayoutBinding((RelativeLayout) rootView, button10, button20, button30, button5, button50, buttonMax, buttonMin, buttonProgress, buttonSave, buttonSumma, msg, tableLevel, tableLevelRow, tableSumma, tableSummaRow, title);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // resource name for the message and throws Resources.NotFoundException if the ID cannot be
        // resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
