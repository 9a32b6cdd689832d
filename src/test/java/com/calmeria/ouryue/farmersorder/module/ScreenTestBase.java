package com.calmeria.ouryue.farmersorder.module;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.home.fragment.CollectionPaymentFragment;

import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import server.FakeServer;
import server.Store;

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

    /** Waits for the visible fragment of this class and for the answers to what it asked the server. */
    protected static <T extends Fragment> T shown(FragmentManager fm, Class<T> cls) {
        await(() -> fragment(fm, cls) != null);
        settle();
        return fragment(fm, cls);
    }

    /** Opens the collection centre from the main screen, then its tab (0 for the one it opens on). */
    protected static View collectionTab(MainActivity main, int tab, Class<? extends Fragment> list) {
        click(main, R.id.ll_collection_payment_code);
        if (tab != 0) {
            tap(main.getSupportFragmentManager().findFragmentByTag(CollectionPaymentFragment.class.getName()).getView(), tab);
        }
        return shown(main.getSupportFragmentManager(), list).getView();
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

    /** The view with this id under root, outside the rows of its lists (which reuse the ids). */
    protected static View outsideRows(View root, int id) {
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = outsideRows(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text that the screen's own view with this id shows, not a row's. */
    protected static String shownText(View root, int id) {
        return ((TextView) outsideRows(root, id)).getText().toString();
    }

    protected static String shownText(Dialog dialog, int id) {
        return shownText(dialog.getWindow().getDecorView(), id);
    }

    /** Waits until the list holds n rows. */
    protected static void awaitRows(RecyclerView list, int n) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    }

    /** An order that still owes its whole amount, put into the server stand-in's state. */
    protected static Store.Order addOrder(String sellOrderId, String customerId, int payWayId, String amount) {
        Store.Order order = new Store.Order();
        order.sellOrderId = sellOrderId;
        order.customerId = customerId;
        order.payWayId = payWayId;
        order.payableAmount = new BigDecimal(amount);
        order.creationTime = "2024-06-05 10:00:00";
        order.deliveryDate = "2024-06-06";
        order.submitterEmployeeId = "E1";
        FakeServer.state().orders.add(order);
        return order;
    }

    protected static void tap(Dialog dialog, int id) {
        tap(dialog.getWindow().getDecorView(), id);
    }

    /** Waits for the dialog holding a view with this id to show (a waiting dialog may show first). */
    protected static Dialog awaitDialog(int id) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Ticks the rows' check boxes (cb_choose). */
    protected static void choose(RecyclerView rows, int... indexes) {
        for (int i : indexes) {
            row(rows, i).findViewById(R.id.cb_choose).performClick();
        }
        idle();
    }

    /** Picks a day in the date dialog that the field opens, and confirms it. */
    protected static void pickDate(View screen, int field, int year, int month, int day) {
        tap(screen, field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Types into a field of a dialog: focused first, as a tap on it does. */
    protected static void setText(Dialog dialog, int id, String text) {
        TextView field = (TextView) outsideRows(dialog.getWindow().getDecorView(), id);
        field.requestFocus();
        field.setText(text);
        idle();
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
