/*
 * Robolectric tests that drive the Home screen's product tabs and the search screen against a stub
 * shop server and check what the screens show and which requests they send. Each test starts from
 * a logged-in Home activity built in logIn, and reaches a tab's ItemsListFragment through the
 * nested fragment managers. Answers arrive off the main thread, so nearly every check goes through
 * assertSoon, which keeps running the main looper until the expected value shows up. Recorded
 * requests are read back from server.requests, and the stub's JSON data is edited in place to
 * cause empty, bare or failing answers.
 */
package com.talmeto.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talmeto.application.activity.HomeActivity;
import com.talmeto.application.activity.ProductDetailsActivity;
import com.talmeto.application.activity.SearchProductActivity;
import com.talmeto.application.adapter.ItemsGridAdapter;
import com.talmeto.application.adapter.ItemsListAdapter;
import com.talmeto.application.fragments.ItemsListFragment;
import com.talmeto.application.model.Items;
import com.talmeto.application.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import stubserver.Host;
import stubserver.ShopServer;

/** Issue 5: the product list of a Home tab (pages, refresh, list/grid, filter, priority, details) and the search screen. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    private ShopServer server;
    private HomeActivity home;

    @Before
    public void logIn() {
        // Constant.VIEW_TYPE is a static field that outlives a single test, so each test starts it
        // at the list layout before any screen is built.
        Constant.VIEW_TYPE = Constant.VIEW_LIST;
        server = Session.server();
        Session.logIn(server, "asha@example.com");
        home = Session.home();
    }

    @Test
    public void eachTabListsItsCategorysProductsOfTheUnit() {
        ItemsListFragment newArrival = tab("0");
        // Tab "0" lists four products and tab "1" only the two of its category; the order of ids
        // is the adapter's order.
        assertSoon(List.of("1002", "1003", "1005", "1007"), () -> ids(newArrival));
        ItemsListFragment sarees = tab("1");
        assertSoon(List.of("1002", "1003"), () -> ids(sarees));
        // Both tabs send the same list request; the tab's category reaches the server through the
        // filter_by parameter.
        assertEquals("category", lastList().param("filter_by"));

        View card = row(newArrival, 0);
        assertEquals("Cotton Printed Saree", text(card, R.id.txtTitle));
        assertEquals("Kalika", text(card, R.id.txtViewBrandName));
        // The set price is shown with its tax rate appended after a plus sign.
        assertEquals("₹900+5% GST", text(card, R.id.txtSetPrice));
        assertEquals("Design", text(card, R.id.textQtyLabel));
        assertEquals("3", text(card, R.id.txtPicesCount));
        assertEquals("Available On Booking!", text(card, R.id.txtAvailability));
        // Row 1 carries a discount, so its card also fills the discount badge and the
        // price-with-discount field.
        View discounted = row(newArrival, 1);
        assertEquals("20% OFF", text(discounted, R.id.txtDiscount));
        assertEquals("₹1200+5% GST", text(discounted, R.id.txtSetPriceWithDiscount));
    }

    @Test
    public void nextAndBackMoveBetweenPagesAndRefreshReloadsThePage() {
        ItemsListFragment list = loaded("0");
        click(list, R.id.btnNext);
        // The page button shows the current page number right after the click, before the answer
        // for that page has come.
        assertEquals("2", text(list.getView(), R.id.btnPage));
        assertSoon(List.of("1009"), () -> ids(list));

        click(list, R.id.btnNext);
        // Page 3 is empty, so the snackbar names the page number and the list swaps its recycler
        // for the empty message.
        assertSoon("sorry no product found on page 3.", this::snackbar);
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.txtEmptyMessage).getVisibility());
        assertEquals(View.GONE, list.getView().findViewById(R.id.recyclerViewItemsList).getVisibility());

        click(list, R.id.btnBack);
        click(list, R.id.btnBack);
        assertEquals("1", text(list.getView(), R.id.btnPage));
        assertSoon(List.of("1002", "1003", "1005", "1007"), () -> ids(list));
        // At page 1, Back must neither change the page nor send a request, so the count of list
        // requests is taken before and compared after.
        int lists = lists();
        click(list, R.id.btnBack);
        assertEquals("1", text(list.getView(), R.id.btnPage));
        assertEquals(lists, lists());

        refresh(list);
        // A refresh adds exactly one list request and asks again for page 1.
        assertSoon(lists + 1, this::lists);
        assertEquals("1", lastList().param("page"));
    }

    @Test
    public void theListGridSwitchChangesTheLayout() {
        ItemsListFragment list = loaded("0");
        RecyclerView recycler = list.getView().findViewById(R.id.recyclerViewItemsList);
        click(list, R.id.layoutGrid);
        assertTrue(recycler.getAdapter() instanceof ItemsGridAdapter);
        // The grid uses two spans and the list one, with the same layout manager type in both; the
        // four loaded items survive each switch.
        assertEquals(2, ((StaggeredGridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEquals(4, recycler.getAdapter().getItemCount());
        click(list, R.id.layoutList);
        assertTrue(recycler.getAdapter() instanceof ItemsListAdapter);
        assertEquals(1, ((StaggeredGridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEquals(4, recycler.getAdapter().getItemCount());
    }

    @Test
    public void theFilterSheetSendsTheChosenOptionsAndListsTheMatches() {
        ItemsListFragment list = loaded("0");
        View sheet = filterSheet(list);
        RecyclerView groups = sheet.findViewById(R.id.rvBottomSheetFilter);
        RecyclerView options = sheet.findViewById(R.id.rvBottomSheetFilterSub);
        // The sheet shows seven filter groups; the options pane starts on the first group, which
        // holds "Party".
        assertEquals(7, groups.getAdapter().getItemCount());
        option(options, "Party").performClick();
        groupRow(groups, "Brand").performClick();
        option(options, "Talmeto").performClick();
        groupRow(groups, "Category").performClick();
        // Category options are radio buttons, so only one category can be chosen, unlike the other
        // groups.
        assertTrue(option(options, "Kurti") instanceof RadioButton);
        option(options, "Gown").performClick();

        sheet.findViewById(R.id.textViewApplyFilter).performClick();
        assertSoon(List.of("1009"), () -> ids(list));
        // Groups and chosen values are pipe-joined in the same order in both parameters; the
        // category is sent as its id, here 4, not its name.
        assertEquals("by_occasion|brand|category", lastList().param("filter_by"));
        assertEquals("Party|Talmeto|4", lastList().param("filter_val"));
    }

    @Test
    public void aFilterSheetThatTheSystemRecreatesCloses() {
        filterSheet(loaded("0"));
        // After the activity is recreated the sheet tagged "grouplist" must not be restored.
        home = Session.recreate(home);
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("grouplist"));
    }

    @Test
    public void thePriorityCheckboxPostsThePriorityAndShowsTheAnswer() {
        ItemsListFragment list = loaded("0");
        row(list, 0).findViewById(R.id.checkboxSetPriority).performClick();
        assertSoon("Product 1002 set as priority.", this::snackbar);
        // The stub server stores the priority flag as "1" in its priorities data, under the key
        // "101" and then the product id.
        assertEquals("1", server.data.getAsJsonObject("priorities").getAsJsonObject("101").get("1002").getAsString());
    }

    /** A card bound again for another item, as scrolling reuses it, shows that item's priority, source, description, availability and image. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aReusedCardShowsTheItemItIsBoundTo() {
        // Product 1003 is stripped of its source type, description, available date and images, so
        // binding it must hide or reset each of those parts.
        for (JsonElement product : server.data.getAsJsonArray("products")) {
            JsonObject bare = product.getAsJsonObject();
            if (bare.get("upload_id").getAsString().equals("1003")) {
                bare.addProperty("source_type", "");
                bare.addProperty("item_detail", "");
                bare.addProperty("available_date", "");
                bare.remove("images");
            }
        }
        ItemsListFragment list = loaded("0");
        // The refresh makes the tab fetch the list again from the edited data; settle lets that
        // answer arrive.
        refresh(list);
        Host.settle();
        RecyclerView recycler = list.getView().findViewById(R.id.recyclerViewItemsList);
        // The same checks run once for the list adapter and once for the grid adapter.
        for (int layout : new int[]{R.id.layoutList, R.id.layoutGrid}) {
            click(list, layout);
            View card = row(list, 0);
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(0);
            CheckBox priority = card.findViewById(R.id.checkboxSetPriority);
            // Row 0 is checked as a priority first, so the rebind below must clear a checked box,
            // not one that was already clear.
            priority.performClick();
            Host.settle();
            // The count of priority posts so far is kept to prove that rebinding never posts
            // again.
            long posts = server.requests.stream().filter(request -> "updatePriority".equals(request.param("action"))).count();
            Drawable image = ((ImageView) card.findViewById(R.id.imgAllInOneImage)).getDrawable();

            ((RecyclerView.Adapter) recycler.getAdapter()).bindViewHolder(holder, 1);
            assertFalse(priority.isChecked());
            assertEquals(View.GONE, card.findViewById(R.id.layoutSourceType).getVisibility());
            assertEquals(View.GONE, card.findViewById(R.id.layoutDesc).getVisibility());
            assertEquals(View.GONE, card.findViewById(R.id.txtAvailability).getVisibility());
            // The image must be replaced even though 1003 has no images, so the card does not keep
            // product 1002's picture.
            assertNotSame(image, ((ImageView) card.findViewById(R.id.imgAllInOneImage)).getDrawable());

            ((RecyclerView.Adapter) recycler.getAdapter()).bindViewHolder(holder, 0);
            assertTrue(priority.isChecked());
            assertEquals(View.VISIBLE, card.findViewById(R.id.layoutSourceType).getVisibility());
            assertEquals(View.VISIBLE, card.findViewById(R.id.layoutDesc).getVisibility());
            assertEquals(View.VISIBLE, card.findViewById(R.id.txtAvailability).getVisibility());
            Host.settle();
            // Rebinding restored the checkbox state without firing a new priority post.
            assertEquals(posts, server.requests.stream().filter(request -> "updatePriority".equals(request.param("action"))).count());
        }
    }

    /** An error status from the server (here from its missing data) hides the loader of each list and search call. */
    @Test
    public void aServerErrorHidesTheLoader() {
        ItemsListFragment list = loaded("0");
        View sheet = filterSheet(list);
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.garmeto_dashboard_search, 0);
        SearchProductActivity search = Robolectric.buildActivity(SearchProductActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        EditText text = search.findViewById(R.id.toolbarSearch);
        text.setText("gown");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recyclerViewItemsListSearch);
        assertSoon(1, () -> results.getAdapter().getItemCount());
        // Removing "products" makes each later list, search and priority call get an error status.
        server.data.remove("products");
        row(results, 0).findViewById(R.id.checkboxSetPriority).performClick();
        Host.settle();
        assertFalse(loaderShown());

        sheet.findViewById(R.id.textViewApplyFilter).performClick();
        Host.settle();
        assertFalse(loaderShown());
        refresh(list);
        Host.settle();
        assertFalse(loaderShown());
        row(list, 0).findViewById(R.id.checkboxSetPriority).performClick();
        Host.settle();
        assertFalse(loaderShown());
        // With "filters" removed, opening the filter sheet also fails; the loader must be hidden
        // again.
        server.data.remove("filters");
        click(list, R.id.layoutFilter);
        assertFalse(loaderShown());
    }

    @Test
    public void tappingTheChosenRadioOptionAgainKeepsItChosen() {
        View sheet = filterSheet(loaded("0"));
        groupRow(sheet.findViewById(R.id.rvBottomSheetFilter), "Category").performClick();
        View kurti = option(sheet.findViewById(R.id.rvBottomSheetFilterSub), "Kurti");
        kurti.performClick();
        // A second tap on the chosen radio option must not clear it.
        kurti.performClick();
        assertTrue(((RadioButton) kurti).isChecked());
    }

    @Test
    public void aCardOpensTheProductsDetails() {
        ItemsListFragment list = loaded("0");
        // Row 1 is product 1003, whose title the details screen shows once its own request has
        // been answered.
        row(list, 1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, next).setup().get();
        Host.settle();
        assertTrue(texts(details.getWindow().getDecorView()).contains("Georgette Party Saree"));
    }

    @Test
    public void searchListsTheMatchesOpensDetailsChatsAndGoesBack() {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.garmeto_dashboard_search, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchProductActivity.class.getName(), next.getComponent().getClassName());
        SearchProductActivity search = Robolectric.buildActivity(SearchProductActivity.class, next).setup().get();

        EditText text = search.findViewById(R.id.toolbarSearch);
        RecyclerView results = search.findViewById(R.id.recyclerViewItemsListSearch);
        text.setText("gown");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertSoon(1, () -> results.getAdapter().getItemCount());
        // The typed text reaches the server as the search_text parameter of the list request.
        assertEquals("gown", server.last("vendor_prduct_list").param("search_text"));
        View card = row(results, 0);
        assertEquals("Evening Gown", text(card, R.id.txtTitle));
        card.performClick();
        assertEquals(ProductDetailsActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        text.setText("velvet");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match shows a snackbar quoting the search text and empties the results.
        assertSoon("No product found for \"velvet\".", () -> snackbarIn(search));
        assertEquals(0, results.getAdapter().getItemCount());

        search.findViewById(R.id.fabChatSupport).performClick();
        // The chat button starts a view intent whose data is a chat link with the message passed
        // as its text parameter.
        assertTrue(shadowOf(search).getNextStartedActivity().getDataString().startsWith("https://wa.me/+919800000000/?text="));
        Host.settle();
        search.findViewById(R.id.imageViewBack).performClick();
        assertTrue(search.isFinishing());
    }

    // --- rules the jobs rest on

    @Test
    public void clearAllAndAnEmptyFilterListAndAnEmptyFilterResult() {
        // Tab "1" is used because its category stays fixed in the request even after Clear All.
        ItemsListFragment sarees = loaded("1");
        View sheet = filterSheet(sarees);
        option(sheet.findViewById(R.id.rvBottomSheetFilterSub), "Casual").performClick();
        sheet.findViewById(R.id.textViewClearAll).performClick();
        sheet.findViewById(R.id.textViewApplyFilter).performClick();
        // After Clear All the request keeps the tab's category and an empty second value, hence
        // the trailing pipes "category|" and "1|".
        assertSoon("category|", () -> lastList().param("filter_by"));
        assertEquals("1|", lastList().param("filter_val"));
        assertSoon(List.of("1002", "1003"), () -> ids(sarees));

        View again = filterSheet(sarees);
        option(again.findViewById(R.id.rvBottomSheetFilterSub), "Wedding").performClick();
        again.findViewById(R.id.textViewApplyFilter).performClick();
        // No saree matches "Wedding", so the snackbar ends right after "found " and the empty
        // message shows.
        assertSoon("sorry no product found ", this::snackbar);
        assertEquals(View.VISIBLE, sarees.getView().findViewById(R.id.txtEmptyMessage).getVisibility());

        // An empty filters array is answered with a toast instead of a sheet.
        server.data.add("filters", new JsonArray());
        click(sarees, R.id.layoutFilter);
        assertSoon("Filter data not found.", ShadowToast::getTextOfLatestToast);
    }

    // --- helpers

    private static boolean loaderShown() {
        // Reads the latest dialog Robolectric recorded and expects it to be the progress loader.
        return ((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing();
    }

    /**
     * Searches each top-level fragment's child fragments for the list fragment whose "categoryId"
     * argument matches, and fails the test if none does.
     */
    private ItemsListFragment tab(String categoryId) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ItemsListFragment && categoryId.equals(child.getArguments().getString("categoryId"))) {
                    return (ItemsListFragment) child;
                }
            }
        }
        throw new AssertionError("no tab " + categoryId);
    }

    private static List<String> ids(ItemsListFragment list) {
        RecyclerView recycler = list.getView().findViewById(R.id.recyclerViewItemsList);
        // Reads the items from whichever adapter the recycler holds, list or grid, so callers work
        // in both layouts.
        List<Items> items = recycler.getAdapter() instanceof ItemsListAdapter
                ? ((ItemsListAdapter) recycler.getAdapter()).getAll() : ((ItemsGridAdapter) recycler.getAdapter()).getAll();
        List<String> ids = new ArrayList<>();
        for (Items item : items) {
            ids.add(item.getUploadId());
        }
        return ids;
    }

    private ItemsListFragment loaded(String categoryId) {
        ItemsListFragment list = tab(categoryId);
        // A tab counts as loaded once its adapter holds at least one item.
        assertSoon(true, () -> !ids(list).isEmpty());
        return list;
    }

    /** Taps Filter and returns the sheet's view once the filter groups have come. */
    private View filterSheet(ItemsListFragment list) {
        // Pending transactions are run first so that a sheet removed earlier is really gone before
        // the old one is read.
        home.getSupportFragmentManager().executePendingTransactions();
        // The sheet shown before the tap is kept so that a stale sheet is not taken for the new
        // one.
        Fragment old = home.getSupportFragmentManager().findFragmentByTag("grouplist");
        click(list, R.id.layoutFilter);
        assertSoon(true, () -> {
            Fragment sheet = home.getSupportFragmentManager().findFragmentByTag("grouplist");
            return sheet != null && sheet != old && sheet.getView() != null;
        });
        return home.getSupportFragmentManager().findFragmentByTag("grouplist").getView();
    }

    private static View row(ItemsListFragment list, int position) {
        return row(list.getView().findViewById(R.id.recyclerViewItemsList), position);
    }

    private static View row(RecyclerView recycler, int position) {
        // Robolectric does not lay views out on its own, so the recycler is measured and laid out,
        // tall enough to bind every row; without it findViewHolderForAdapterPosition finds no
        // holder.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 10000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(ItemsListFragment list, int id) {
        list.getView().findViewById(id).performClick();
        // Each click is followed by settle so the main looper handles what the click posted.
        Host.settle();
    }

    /** Lets the main looper run until the screen shows what is expected (the answers come on other threads), at most ~10 s. */
    private static <T> void assertSoon(T expected, Supplier<T> actual) {
        // Up to 40 rounds of settle, stopping as soon as the value matches; expected must not be
        // null, but actual may return null.
        for (int i = 0; i < 40 && !expected.equals(actual.get()); i++) {
            Host.settle();
        }
        // The final assertEquals gives the failure message when the value never arrived.
        assertEquals(expected, actual.get());
    }

    private int lists() {
        // The count is taken while holding the request list's monitor, so no other holder of that
        // monitor can change the list during the stream.
        synchronized (server.requests) {
            return (int) server.requests.stream().filter(request -> "vendor_prduct_list".equals(request.param("action"))).count();
        }
    }

    private void refresh(ItemsListFragment list) {
        SwipeRefreshLayout swipe = list.getView().findViewById(R.id.swipeRefresh);
        try {
            // The refresh listener is private inside SwipeRefreshLayout, so it is read by
            // reflection and called directly, as a swipe would; if the field cannot be found the
            // test fails with an AssertionError.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private ShopServer.Request lastList() {
        // The latest request recorded for the product-list action, whose parameters the tests
        // read.
        return server.last("vendor_prduct_list");
    }

    private static View option(RecyclerView options, String name) {
        options.measure(0, 0);
        // Lays out the options pane so its rows exist, then checks both the plain label and the
        // radio label of each row.
        options.layout(0, 0, 1000, 4000);
        for (int i = 0; i < options.getChildCount(); i++) {
            for (View view : List.<View>of(options.getChildAt(i).findViewById(R.id.text), options.getChildAt(i).findViewById(R.id.textRadio))) {
                // Only the visible one of the two labels counts, since a row shows one style or
                // the other; the matching view itself is returned as the click target.
                if (view.getVisibility() == View.VISIBLE && name.equals(((TextView) view).getText().toString())) {
                    return view;
                }
            }
        }
        throw new AssertionError("no option " + name);
    }

    private static View groupRow(RecyclerView groups, String name) {
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 4000);
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (name.equals(((TextView) groups.getChildAt(i).findViewById(R.id.text)).getText().toString())) {
                // The row's layoutMain view is returned because that is what the tests click to
                // switch the options pane to this group.
                return groups.getChildAt(i).findViewById(R.id.layoutMain);
            }
        }
        throw new AssertionError("no group " + name);
    }

    private static String text(View parent, int id) {
        // Fails with a ClassCastException if the id is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String snackbar() {
        return snackbarIn(home);
    }

    private static String snackbarIn(android.app.Activity activity) {
        List<String> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found, true);
        // Collects only snackbar texts and returns the last one found in traversal order, or null
        // when no snackbar is shown.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        // Collects the text of every TextView under root, in depth-first order.
        collect(root, found, false);
        return found;
    }

    private static void collect(View view, List<String> found, boolean snackbarOnly) {
        // A depth-first walk: a TextView is added when all texts are wanted or when it carries the
        // Material snackbar text id.
        if (view instanceof TextView && (!snackbarOnly || view.getId() == com.google.android.material.R.id.snackbar_text)) {
            found.add(((TextView) view).getText().toString());
        }
        // Descends into every child of a ViewGroup, so nested texts are kept in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found, snackbarOnly);
            }
        }
    }
}
