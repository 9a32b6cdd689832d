package com.calmeria.ouryue.farmersorder.module;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.R;

/** What the screen tests of customers, debts and settlements share: finding fragments and list rows. */
public abstract class ScreenTestBase extends AppTestBase {

    /** The visible fragment of this class, in the activity or nested in another fragment. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isVisible()) return (T) f;
            T inner = f.getHost() == null ? null : fragment(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Waits for the visible fragment of this class. */
    protected static <T extends Fragment> T shown(FragmentManager fm, Class<T> cls) {
        await(() -> fragment(fm, cls) != null);
        return fragment(fm, cls);
    }

    /** Lays the list out at its size, brings row i into it and returns its view. */
    protected static View row(RecyclerView list, int i) {
        int width = list.getWidth() > 0 ? list.getWidth() : 1000, height = list.getHeight() > 0 ? list.getHeight() : 2000;
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, holder);
        return holder.itemView;
    }

    /** Waits until the list holds n rows. */
    protected static void awaitRows(RecyclerView list, int n) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    }

    /** Taps item i of the list popup that the screen showed last (MyListPopupWindow). */
    protected void choosePopupItem(int i) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        row(popup.getContentView().findViewById(R.id.recyclerView), i).performClick();
        idle();
    }

    /** A pull on the refresh layout, as its listener gets it when the user lets go. */
    protected static void pull(SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
