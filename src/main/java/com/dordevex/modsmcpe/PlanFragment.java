/*
 * Fragment that inflates the plan page layout and, when an item was set beforehand, fills its
 * image, title and description from that item.
 */
package com.dordevex.modsmcpe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** Shows one PlanItem. */
public class PlanFragment extends Fragment {

    public PlanItem item;

    /**
     * Must run before onCreateView, because the item is read only while the view is built, so a
     * later call changes nothing on screen.
     */
    public void setItem(PlanItem item) {
        this.item = item;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.plan_page, container, false);
        if (item != null) {
            ((ImageView) view.findViewById(R.id.plan_image)).setImageResource(item.imageRes);
            ((TextView) view.findViewById(R.id.plan_title)).setText(item.title);
            ((TextView) view.findViewById(R.id.plan_description)).setText(item.description);
        }
        return view;
    }
}
