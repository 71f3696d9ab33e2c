/*
 * Binds a temp_layout tree that has a single required child, an ImageView, under a RelativeLayout
 * root. It follows the same inflate-then-bind path as the other bindings and fails with a named-ID
 * exception when the image view is absent.
 */
package sss.taxi.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sss.taxi.myapplication.R;

@SuppressWarnings("ALL")
public final class TempLayoutBinding implements ViewBinding
{
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child reference; it is never null once the binding exists.
     */
    @NonNull
    public final ImageView mapPhoto;

    private TempLayoutBinding(@NonNull RelativeLayout rootView,
    @NonNull ImageView mapPhoto)
    {
        this.rootView = rootView;
        this.mapPhoto = mapPhoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static TempLayoutBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent)
    {
        // The inflater returns the inflated root, not the parent, because attachment is left to
        // the code below.
        View root = inflater.inflate(R.layout.temp_layout, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempLayoutBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            id = R.id.map_photo;
            // With a single lookup, a failure message can only name map_photo.
            ImageView mapPhoto = ViewBindings.findChildViewById(rootView, id);
            if (mapPhoto == null)
            {
                break missingId;
            }

            // The root cast happens only after the lookup succeeds, so a root of the wrong class
            // fails here with ClassCastException.
            return new TempLayoutBinding((RelativeLayout) rootView, mapPhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
