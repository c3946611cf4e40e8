/*
 * Builds a filter bottom sheet. The left list shows filter groups, and the right list shows the
 * options of whichever group was tapped last; the first group opens on its own when the view is
 * first created. Taps in "multiple" groups add or remove option ids in per-group lists, and each
 * list is re-joined into a string at once. Taps in other groups keep a single id for the "filter"
 * or "category" type. Apply closes the sheet and folds all of these fields into the two strings
 * passed to the callback, so every piece of state lives in fields shared by the listeners.
 */
package com.talmeto.application.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talmeto.application.R;
import com.talmeto.application.adapter.BottomSheetAdapterFilter;
import com.talmeto.application.adapter.BottomSheetAdapterFilterRadio;
import com.talmeto.application.adapter.BottomSheetAdapterFilterSub;
import com.talmeto.application.model.FilterResponse;
import com.talmeto.application.model.TypeFilter;
import com.talmeto.application.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with one list of filter groups and one list of the chosen group's options.
 * Multi-select picks are kept per group as comma-joined ids, and Apply sends them, with the
 * single-choice picks, to the callback.
 * setGroupList must be called with a non-empty list before the view is created, and
 * setSelectionListnerFilter must be called before Apply is tapped.
 */
public class BottomSheetDialogFilter extends BottomSheetDialogFragment {
    /**
     * Groups in display order. Index 0 is opened automatically, and the first-group listeners read
     * it again on every tap rather than holding a copy of the group.
     */
    private List<FilterResponse> groupLists;
    /**
     * Replaced each time a "multiple" group is opened. Clear All resets only the adapter currently
     * held here.
     */
    private BottomSheetAdapterFilterSub bottomSheetAdapterFilterSub;
    /**
     * Replaced each time a group whose type is not "multiple" is opened. Clear All leaves it
     * untouched.
     */
    private BottomSheetAdapterFilterRadio bottomSheetAdapterFilterRadio;
    /**
     * Always this fragment. The click listeners call dismiss through it.
     */
    private BottomSheetDialogFilter bottomsheetDialog;
    /**
     * Receives the result of Apply. Null until setSelectionListnerFilter is called.
     */
    private CallBackSelectionFilter callBackSelection;
    /**
     * One list instance is handed to every option adapter and is cleared and refilled in place on
     * each group change. An adapter built earlier therefore sees the new group's options if it is
     * still attached.
     */
    private List<TypeFilter> list = new ArrayList<>();

    public void setGroupList(List<FilterResponse> groupLists) {
        this.groupLists = groupLists;
    }

    /**
     * Ids of the multi-select groups that currently have at least one pick, in the order each
     * group got its first pick, with each id held once. filterby is this list joined with "|".
     */
    private List<String> filterByList = new ArrayList<>();
    private String filterby = "";

    /**
     * Each pair below holds the picked option ids in tap order, plus their "," join, refreshed
     * after every tap. For example, picks 3 then 5 give ["3","5"] and "3,5"; deselecting 3 gives
     * ["5"] and "5".
     */
    private List<String> brandList = new ArrayList<>();
    private String brand = "";

    private List<String> sizeList = new ArrayList<>();
    private String size = "";

    private List<String> by_fabricsList = new ArrayList<>();
    private String by_fabrics = "";

    private List<String> price_rateList = new ArrayList<>();
    private String price_rate = "";

    private List<String> by_occasionList = new ArrayList<>();
    private String by_occasion = "";

    private List<String> qualityList = new ArrayList<>();
    private String quality = "";
    /**
     * Holds at most one id: the last option picked in a "filter" group. filterid mirrors it, and
     * filter is its join.
     */
    List<String> radio = new ArrayList<>();

    /**
     * Same scheme as radio, for "category" groups. filterCatIdList mirrors radiocat, and
     * filterCatId is its join.
     */
    private List<String> radiocat = new ArrayList<>();
    private List<String> filterCatIdList = new ArrayList<>();
    private String filterCatId = "";

    private List<String> filterid = new ArrayList<>();
    private String filter = "";

    /**
     * Starts true and is set false the first time the view is built, so the auto-open of the first
     * group runs only once per fragment instance.
     */
    boolean isFirst = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the two lists and three buttons and wires their listeners, all of which read and
     * write the fields above. It then opens the first group and returns the root view, or returns
     * null after dismissing when no groups were set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // A sheet that the system recreates (after a rotation) has no groups and no listener:
        // it closes.
        if (groupLists == null) {
            dismissAllowingStateLoss();
            return null;
        }

        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View rootview = inflater.inflate(R.layout.dialog_bottom_sheet_filter, container, false);

        RecyclerView recyclerView = rootview.findViewById(R.id.rvBottomSheetFilter);
        RecyclerView recyclerViewSub = rootview.findViewById(R.id.rvBottomSheetFilterSub);
        TextView textViewClose = rootview.findViewById(R.id.textViewClose);
        TextView textViewApplyFilter = rootview.findViewById(R.id.textViewApplyFilter);
        TextView textViewClearAll = rootview.findViewById(R.id.textViewClearAll);

        // Runs once the sheet is shown and laid out, so bottomSheet.getHeight() returns the real
        // height rather than zero.
        getDialog().setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
            final BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            // A peek height equal to the sheet's full height makes the collapsed state show the
            // whole sheet.
            behavior.setPeekHeight(bottomSheet.getHeight());
            // Requests a new layout so the changed peek height takes effect on the sheet already
            // on screen.
            coordinatorLayout.getParent().requestLayout();
            // With hiding off, dragging down cannot slide the sheet out of view.
            behavior.setHideable(false);

            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                }

                // Keep the sheet fully expanded whenever it is dragged.
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        });

        bottomsheetDialog = this;

        // Close dismisses without calling the callback. Picks stay in the fields and are not
        // reported.
        textViewClose.setOnClickListener(v -> bottomsheetDialog.dismiss());

        textViewApplyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed first; the fields are still readable afterwards, so the
                // strings are built and sent after dismissal.
                bottomsheetDialog.dismiss();

                // Collects the multi-select values, separated by "|", in the order of
                // filterByList.
                String joinedFilters="";

                // A value is added only when an id in filterByList equals one of these six strings
                // (ignoring case) and its string is not empty. Ids matching none of them add
                // nothing to joinedFilters, although they remain in filterby.
                for (String s:filterByList){
                    if (s.equalsIgnoreCase("by_occasion")){
                        if (!by_occasion.isEmpty()){
                            if (!joinedFilters.isEmpty()){
                                // The separator goes in only when something was added before, so
                                // the result never starts with "|". The same guard repeats in each
                                // branch below.
                                joinedFilters=joinedFilters+"|"+ by_occasion;
                            }else {
                                joinedFilters= by_occasion;
                            }
                        }
                    }else if (s.equalsIgnoreCase("by_fabrics")){
                        if (!by_fabrics.isEmpty()){
                            if (!joinedFilters.isEmpty()){
                                joinedFilters=joinedFilters+"|"+ by_fabrics;
                            }else {
                                joinedFilters= by_fabrics;
                            }
                        }
                    }else if (s.equalsIgnoreCase("price_rate")){
                        if (!price_rate.isEmpty()){
                            if (!joinedFilters.isEmpty()){
                                joinedFilters=joinedFilters+"|"+ price_rate;
                            }else {
                                joinedFilters= price_rate;
                            }
                        }
                    }else if (s.equalsIgnoreCase("brand")){
                        if (!brand.isEmpty()){
                            if (!joinedFilters.isEmpty()){
                                joinedFilters=joinedFilters+"|"+ brand;
                            }else {
                                joinedFilters= brand;
                            }
                        }
                    }else if (s.equalsIgnoreCase("size")){
                        if (!size.isEmpty()){
                            if (!joinedFilters.isEmpty()){
                                joinedFilters=joinedFilters+"|"+ size;
                            }else {
                                joinedFilters= size;
                            }
                        }
                    }else if (s.equalsIgnoreCase("quality")){
                        if (!quality.isEmpty()){
                            if (!joinedFilters.isEmpty()){
                                joinedFilters=joinedFilters+"|"+ quality;
                            }else {
                                joinedFilters= quality;
                            }
                        }
                    }
                }

                // The single-choice picks follow, under their group types "filter" and
                // "category".
                String joinedBy = filterby;
                // Worked example: filterby "brand|size" with brand "3,5" and size "2", plus filter
                // "9" and no category pick, gives joinedBy "brand|size|filter" and joinedFilters
                // "3,5|2|9".
                if (!filter.isEmpty()) {
                    joinedBy = joinedBy.isEmpty() ? "filter" : joinedBy + "|filter";
                    joinedFilters = joinedFilters.isEmpty() ? filter : joinedFilters + "|" + filter;
                }
                // A category pick always comes last. With no other picks, the result is "category"
                // and the bare id.
                if (!filterCatId.isEmpty()) {
                    joinedBy = joinedBy.isEmpty() ? "category" : joinedBy + "|category";
                    joinedFilters = joinedFilters.isEmpty() ? filterCatId : joinedFilters + "|" + filterCatId;
                }

                // Throws a NullPointerException if setSelectionListnerFilter was never called.
                callBackSelection.setCallbackSelectionFilter(joinedBy,joinedFilters);
            }
        });

        textViewClearAll.setOnClickListener(view -> {
            // Static flag on Constant, set true here and set back to false by any option tap in a
            // multi-select group.
            Constant.CLEAR_ALL=true;
            // The adapter is null until a "multiple" group has been opened at least once.
            if (bottomSheetAdapterFilterSub != null) {
                bottomSheetAdapterFilterSub.clearSelection();
                bottomSheetAdapterFilterSub.notifyDataSetChanged();
            }

            // Resets multi-select state only; the radio picks (radio, radiocat, filter,
            // filterCatId) keep their values. With filterByList cleared, an Apply before any new
            // pick sends only those radio picks, or "" for both callback strings without any.
            filterby="";
            filterByList.clear();

            by_fabrics="";
            by_fabricsList.clear();
            by_occasion="";
            by_occasionList.clear();
            size="";
            sizeList.clear();
            brand="";
            brandList.clear();
            price_rate="";
            price_rateList.clear();
            quality="";
            qualityList.clear();

        });

        // Both lists stack their rows vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewSub.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The group adapter is built from groupLists here.
        recyclerView.setAdapter(new BottomSheetAdapterFilter(getContext(), groupLists
                , new BottomSheetAdapterFilter.ItemListener() {
            @Override
            public void onItemClick(FilterResponse group) {
                // Stops a later rebuild of the view from re-opening the first group over the
                // user's choice.
                isFirst = false;
                // Refills the shared options list with the tapped group's options before a new
                // adapter is built on it.
                list.clear();
                list.addAll(group.getTypeFilter());

                // Only the exact type "multiple" (ignoring case) gets the checkbox-style adapter.
                // Every other type falls through to the radio adapter.
                if (group.getType().equalsIgnoreCase("multiple")) {

                    // A new adapter is built on each group tap. Its listener captures group, so
                    // its taps update that group's state.
                    bottomSheetAdapterFilterSub = new BottomSheetAdapterFilterSub(getActivity(), list
                            , new BottomSheetAdapterFilterSub.ItemListener() {
                        @Override
                        public void onItemClick(TypeFilter filter) {
                            // Any tap in a multi-select group marks that the selection is no
                            // longer cleared, even when the group is not one of the six recorded
                            // below.
                            Constant.CLEAR_ALL=false;

                            // Only "static" groups whose name is one of the six below are
                            // recorded, with names matched ignoring case. Taps in any other
                            // multi-select group change nothing except CLEAR_ALL. The id stored in
                            // filterByList is group.getId(), not the name.
                            if (group.getFilter_type().equalsIgnoreCase("static")) {
                                // Worked example for each of the six branches: group id
                                // "by_occasion" with option 4 selected gives by_occasionList
                                // ["4"], by_occasion "4", and filterByList gains "by_occasion".
                                // Deselecting 4 empties the string and removes the id again.
                                if (group.getName().equalsIgnoreCase("Occasions")){
                                    Log.e("before", "onItemClick: "+ TextUtils.join(",",by_occasionList));
                                    Log.e("selected", "onItemClick: "+filter.isSeletcted());

                                    // Follows the selected flag the option carries at the moment
                                    // of the tap: true appends its id, false removes the first
                                    // equal entry.
                                    if (filter.isSeletcted()){
                                        by_occasionList.add(filter.getId());
                                        Log.e("add", "onItemClick: "+filter.getId());
                                    }else {
                                        by_occasionList.remove(filter.getId());
                                        Log.e("remove", "onItemClick: "+filter.getId());
                                    }
                                    by_occasion=TextUtils.join(",",by_occasionList);

                                    // The contains checks keep each group id in filterByList at
                                    // most once, and drop it when the group's last pick goes away.
                                    if (!by_occasion.isEmpty()) {
                                        if (!filterByList.contains(group.getId())) {
                                            filterByList.add(group.getId());
                                        }
                                    } else {
                                        if (filterByList.contains(group.getId())) {
                                            filterByList.remove(group.getId());
                                        }
                                    }

                                    // Rebuilt after every tap, so filterby always matches
                                    // filterByList.
                                    filterby = TextUtils.join("|", filterByList);


                                    Log.e("after", "onItemClick: "+ TextUtils.join(",",by_occasionList));

                                }else if (group.getName().equalsIgnoreCase("Price Range")){
                                    Log.e("before", "onItemClick: "+ TextUtils.join(",",price_rateList));
                                    Log.e("selected", "onItemClick: "+filter.isSeletcted());

                                    if (filter.isSeletcted()){
                                        price_rateList.add(filter.getId());
                                        Log.e("add", "onItemClick: "+filter.getId());
                                    }else {
                                        price_rateList.remove(filter.getId());
                                        Log.e("remove", "onItemClick: "+filter.getId());
                                    }
                                    // Same steps as the Occasions branch, for the "Price Range"
                                    // group and its price_rate fields.
                                    price_rate=TextUtils.join(",",price_rateList);

                                    if (!price_rate.isEmpty()) {
                                        if (!filterByList.contains(group.getId())) {
                                            filterByList.add(group.getId());
                                        }
                                    } else {
                                        if (filterByList.contains(group.getId())) {
                                            filterByList.remove(group.getId());
                                        }
                                    }

                                    filterby = TextUtils.join("|", filterByList);


                                    Log.e("after", "onItemClick: "+ TextUtils.join(",",price_rateList));

                                }else if (group.getName().equalsIgnoreCase("Size")){
                                    Log.e("before", "onItemClick: "+ TextUtils.join(",",sizeList));
                                    Log.e("selected", "onItemClick: "+filter.isSeletcted());

                                    if (filter.isSeletcted()){
                                        sizeList.add(filter.getId());
                                        Log.e("add", "onItemClick: "+filter.getId());
                                    }else {
                                        sizeList.remove(filter.getId());
                                        Log.e("remove", "onItemClick: "+filter.getId());
                                    }
                                    // Same steps for the "Size" group; the joined ids go to size.
                                    size=TextUtils.join(",",sizeList);

                                    if (!size.isEmpty()) {
                                        if (!filterByList.contains(group.getId())) {
                                            filterByList.add(group.getId());
                                        }
                                    } else {
                                        if (filterByList.contains(group.getId())) {
                                            filterByList.remove(group.getId());
                                        }
                                    }

                                    filterby = TextUtils.join("|", filterByList);


                                    Log.e("after", "onItemClick: "+ TextUtils.join(",",sizeList));

                                }else if (group.getName().equalsIgnoreCase("Brand")){
                                    Log.e("before", "onItemClick: "+ TextUtils.join(",",brandList));
                                    Log.e("selected", "onItemClick: "+filter.isSeletcted());

                                    if (filter.isSeletcted()){
                                        brandList.add(filter.getId());
                                        Log.e("add", "onItemClick: "+filter.getId());
                                    }else {
                                        brandList.remove(filter.getId());
                                        Log.e("remove", "onItemClick: "+filter.getId());
                                    }
                                    // Same steps for the "Brand" group; the joined ids go to
                                    // brand.
                                    brand=TextUtils.join(",",brandList);

                                    if (!brand.isEmpty()) {
                                        if (!filterByList.contains(group.getId())) {
                                            filterByList.add(group.getId());
                                        }
                                    } else {
                                        if (filterByList.contains(group.getId())) {
                                            filterByList.remove(group.getId());
                                        }
                                    }

                                    filterby = TextUtils.join("|", filterByList);


                                    Log.e("after", "onItemClick: "+ TextUtils.join(",",brandList));

                                }else if (group.getName().equalsIgnoreCase("Fabrics")){
                                    Log.e("before", "onItemClick: "+ TextUtils.join(",",by_fabricsList));
                                    Log.e("selected", "onItemClick: "+filter.isSeletcted());

                                    if (filter.isSeletcted()){
                                        by_fabricsList.add(filter.getId());
                                        Log.e("add", "onItemClick: "+filter.getId());
                                    }else {
                                        by_fabricsList.remove(filter.getId());
                                        Log.e("remove", "onItemClick: "+filter.getId());
                                    }
                                    // Same steps for the "Fabrics" group; the joined ids go to
                                    // by_fabrics.
                                    by_fabrics=TextUtils.join(",",by_fabricsList);

                                    if (!by_fabrics.isEmpty()) {
                                        if (!filterByList.contains(group.getId())) {
                                            filterByList.add(group.getId());
                                        }
                                    } else {
                                        if (filterByList.contains(group.getId())) {
                                            filterByList.remove(group.getId());
                                        }
                                    }

                                    filterby = TextUtils.join("|", filterByList);


                                    Log.e("after", "onItemClick: "+ TextUtils.join(",",by_fabricsList));

                                }else if (group.getName().equalsIgnoreCase("Quality")){
                                    Log.e("before", "onItemClick: "+ TextUtils.join(",",qualityList));
                                    Log.e("selected", "onItemClick: "+filter.isSeletcted());

                                    if (filter.isSeletcted()){
                                        qualityList.add(filter.getId());
                                        Log.e("add", "onItemClick: "+filter.getId());
                                    }else {
                                        qualityList.remove(filter.getId());
                                        Log.e("remove", "onItemClick: "+filter.getId());
                                    }
                                    // Same steps for the "Quality" group; the joined ids go to
                                    // quality.
                                    quality=TextUtils.join(",",qualityList);

                                    if (!quality.isEmpty()) {
                                        if (!filterByList.contains(group.getId())) {
                                            filterByList.add(group.getId());
                                        }
                                    } else {
                                        if (filterByList.contains(group.getId())) {
                                            filterByList.remove(group.getId());
                                        }
                                    }

                                    filterby = TextUtils.join("|", filterByList);


                                    Log.e("after", "onItemClick: "+ TextUtils.join(",",qualityList));

                                }
                            }
                        }
                    });

                    // Swapping in the new adapter replaces whatever options the right-hand list
                    // showed before.
                    recyclerViewSub.setAdapter(bottomSheetAdapterFilterSub);
                    bottomSheetAdapterFilterSub.notifyDataSetChanged();
                } else {
                    // Groups that are not "multiple" get the radio adapter. Its taps are recorded
                    // only for the filter types "filter" and "category"; other types change
                    // nothing.
                    bottomSheetAdapterFilterRadio = new BottomSheetAdapterFilterRadio(getActivity(), list
                            , new BottomSheetAdapterFilterRadio.ItemListener() {
                        @Override
                        public void onItemClick(TypeFilter filter) {
                            if (group.getFilter_type().equalsIgnoreCase("filter")) {
                                // Worked example: picking 7 gives radio ["7"] and filterid ["7"].
                                // Then picking 9 removes 7 from filterid, clears radio, and leaves
                                // both as ["9"]. Re-picking 9 removes and re-adds it, so the
                                // result is still "9".
                                if (radio.size()>0) {
                                    String removeId=radio.get(0);
                                    if (filterid.contains(removeId)) {
                                        filterid.remove(removeId);
                                    }
                                    radio.clear();
                                    filterid.add(filter.getId());
                                    radio.add(filter.getId());
                                } else {
                                    radio.add(filter.getId());
                                    filterid.add(filter.getId());
                                }
                                Log.e("item", "onItemClick: " + filter.getId());

                                Log.e("before rr", "onItemClick: " + TextUtils.join(",", filterid));
                                // The qualified name is needed because the parameter filter
                                // shadows the String field of the same name.
                                BottomSheetDialogFilter.this.filter = TextUtils.join(",", filterid);
                                Log.e("after rr ", "onItemClick: " + TextUtils.join(",", filterid));
                            }else if (group.getFilter_type().equalsIgnoreCase("category")) {
                                // Same single-id replacement as above, kept in radiocat and
                                // filterCatIdList.
                                if (radiocat.size()>0) {
                                    String removeId=radiocat.get(0);
                                    if (filterCatIdList.contains(removeId)) {
                                        filterCatIdList.remove(removeId);
                                    }
                                    radiocat.clear();
                                    filterCatIdList.add(filter.getId());
                                    radiocat.add(filter.getId());
                                } else {
                                    radiocat.add(filter.getId());
                                    filterCatIdList.add(filter.getId());
                                }
                                // Holds exactly one id after any category pick, since the previous
                                // one was removed first.
                                filterCatId = TextUtils.join(",", filterCatIdList);
                                Log.e("after rr ", "onItemClick: " + TextUtils.join(",", filterCatIdList));
                            }
                        }
                    });
                    // Shows the radio options for this group in the right-hand list.
                    recyclerViewSub.setAdapter(bottomSheetAdapterFilterRadio);
                    bottomSheetAdapterFilterRadio.notifyDataSetChanged();
                }
            }
        }));

        // Opens the first group without a tap. Throws IndexOutOfBoundsException if groupLists is
        // empty.
        if (isFirst) {
            // Cleared before the auto-open, so this block runs only on the first build of the
            // view.
            isFirst = false;
            list.clear();
            // Throws IndexOutOfBoundsException when groupLists is empty.
            list.addAll(groupLists.get(0).getTypeFilter());
            if (groupLists.get(0).getType().equalsIgnoreCase("multiple")) {

                // Same handling as the tap listener above, except that groupLists.get(0) is read
                // again on each tap in place of a captured group.
                bottomSheetAdapterFilterSub = new BottomSheetAdapterFilterSub(getActivity(), list
                        , new BottomSheetAdapterFilterSub.ItemListener() {
                    @Override
                    public void onItemClick(TypeFilter filter) {
                        Constant.CLEAR_ALL=false;
                        // If groupLists is replaced through setGroupList while this adapter is
                        // showing, later taps follow the new first group.
                        if (groupLists.get(0).getFilter_type().equalsIgnoreCase("static")) {
                            if (groupLists.get(0).getName().equalsIgnoreCase("Occasions")){
                                Log.e("before", "onItemClick: "+ TextUtils.join(",",by_occasionList));
                                Log.e("selected", "onItemClick: "+filter.isSeletcted());

                                if (filter.isSeletcted()){
                                    by_occasionList.add(filter.getId());
                                    Log.e("add", "onItemClick: "+filter.getId());
                                }else {
                                    by_occasionList.remove(filter.getId());
                                    Log.e("remove", "onItemClick: "+filter.getId());
                                }
                                by_occasion=TextUtils.join(",",by_occasionList);

                                if (!by_occasion.isEmpty()) {
                                    if (!filterByList.contains(groupLists.get(0).getId())) {
                                        filterByList.add(groupLists.get(0).getId());
                                    }
                                } else {
                                    if (filterByList.contains(groupLists.get(0).getId())) {
                                        filterByList.remove(groupLists.get(0).getId());
                                    }
                                }

                                // Keeps filterby in step with filterByList after each tap on the
                                // first group.
                                filterby = TextUtils.join("|", filterByList);


                                Log.e("after", "onItemClick: "+ TextUtils.join(",",by_occasionList));

                            }else if (groupLists.get(0).getName().equalsIgnoreCase("Price Range")){
                                Log.e("before", "onItemClick: "+ TextUtils.join(",",price_rateList));
                                Log.e("selected", "onItemClick: "+filter.isSeletcted());

                                if (filter.isSeletcted()){
                                    price_rateList.add(filter.getId());
                                    Log.e("add", "onItemClick: "+filter.getId());
                                }else {
                                    price_rateList.remove(filter.getId());
                                    Log.e("remove", "onItemClick: "+filter.getId());
                                }
                                price_rate=TextUtils.join(",",price_rateList);

                                if (!price_rate.isEmpty()) {
                                    if (!filterByList.contains(groupLists.get(0).getId())) {
                                        filterByList.add(groupLists.get(0).getId());
                                    }
                                } else {
                                    if (filterByList.contains(groupLists.get(0).getId())) {
                                        filterByList.remove(groupLists.get(0).getId());
                                    }
                                }

                                // Price Range case for the first group; the steps match the
                                // Occasions case.
                                filterby = TextUtils.join("|", filterByList);


                                Log.e("after", "onItemClick: "+ TextUtils.join(",",price_rateList));

                            }else if (groupLists.get(0).getName().equalsIgnoreCase("Size")){
                                Log.e("before", "onItemClick: "+ TextUtils.join(",",sizeList));
                                Log.e("selected", "onItemClick: "+filter.isSeletcted());

                                if (filter.isSeletcted()){
                                    sizeList.add(filter.getId());
                                    Log.e("add", "onItemClick: "+filter.getId());
                                }else {
                                    sizeList.remove(filter.getId());
                                    Log.e("remove", "onItemClick: "+filter.getId());
                                }
                                size=TextUtils.join(",",sizeList);

                                if (!size.isEmpty()) {
                                    if (!filterByList.contains(groupLists.get(0).getId())) {
                                        filterByList.add(groupLists.get(0).getId());
                                    }
                                } else {
                                    if (filterByList.contains(groupLists.get(0).getId())) {
                                        filterByList.remove(groupLists.get(0).getId());
                                    }
                                }

                                // Size case for the first group; same add-or-remove, then join.
                                filterby = TextUtils.join("|", filterByList);


                                Log.e("after", "onItemClick: "+ TextUtils.join(",",sizeList));

                            }else if (groupLists.get(0).getName().equalsIgnoreCase("Brand")){
                                Log.e("before", "onItemClick: "+ TextUtils.join(",",brandList));
                                Log.e("selected", "onItemClick: "+filter.isSeletcted());

                                if (filter.isSeletcted()){
                                    brandList.add(filter.getId());
                                    Log.e("add", "onItemClick: "+filter.getId());
                                }else {
                                    brandList.remove(filter.getId());
                                    Log.e("remove", "onItemClick: "+filter.getId());
                                }
                                brand=TextUtils.join(",",brandList);

                                if (!brand.isEmpty()) {
                                    if (!filterByList.contains(groupLists.get(0).getId())) {
                                        filterByList.add(groupLists.get(0).getId());
                                    }
                                } else {
                                    if (filterByList.contains(groupLists.get(0).getId())) {
                                        filterByList.remove(groupLists.get(0).getId());
                                    }
                                }

                                // Brand case for the first group; same add-or-remove, then join.
                                filterby = TextUtils.join("|", filterByList);


                                Log.e("after", "onItemClick: "+ TextUtils.join(",",brandList));

                            }else if (groupLists.get(0).getName().equalsIgnoreCase("Fabrics")){
                                Log.e("before", "onItemClick: "+ TextUtils.join(",",by_fabricsList));
                                Log.e("selected", "onItemClick: "+filter.isSeletcted());

                                if (filter.isSeletcted()){
                                    by_fabricsList.add(filter.getId());
                                    Log.e("add", "onItemClick: "+filter.getId());
                                }else {
                                    by_fabricsList.remove(filter.getId());
                                    Log.e("remove", "onItemClick: "+filter.getId());
                                }
                                by_fabrics=TextUtils.join(",",by_fabricsList);

                                if (!by_fabrics.isEmpty()) {
                                    if (!filterByList.contains(groupLists.get(0).getId())) {
                                        filterByList.add(groupLists.get(0).getId());
                                    }
                                } else {
                                    if (filterByList.contains(groupLists.get(0).getId())) {
                                        filterByList.remove(groupLists.get(0).getId());
                                    }
                                }

                                // Fabrics case for the first group; same add-or-remove, then join.
                                filterby = TextUtils.join("|", filterByList);


                                Log.e("after", "onItemClick: "+ TextUtils.join(",",by_fabricsList));

                            }else if (groupLists.get(0).getName().equalsIgnoreCase("Quality")){
                                Log.e("before", "onItemClick: "+ TextUtils.join(",",qualityList));
                                Log.e("selected", "onItemClick: "+filter.isSeletcted());

                                if (filter.isSeletcted()){
                                    qualityList.add(filter.getId());
                                    Log.e("add", "onItemClick: "+filter.getId());
                                }else {
                                    qualityList.remove(filter.getId());
                                    Log.e("remove", "onItemClick: "+filter.getId());
                                }
                                quality=TextUtils.join(",",qualityList);

                                if (!quality.isEmpty()) {
                                    if (!filterByList.contains(groupLists.get(0).getId())) {
                                        filterByList.add(groupLists.get(0).getId());
                                    }
                                } else {
                                    if (filterByList.contains(groupLists.get(0).getId())) {
                                        filterByList.remove(groupLists.get(0).getId());
                                    }
                                }

                                // Quality case for the first group; same add-or-remove, then join.
                                filterby = TextUtils.join("|", filterByList);


                                Log.e("after", "onItemClick: "+ TextUtils.join(",",qualityList));

                            }

                        }
                    }
                });
                recyclerViewSub.setAdapter(bottomSheetAdapterFilterSub);
                bottomSheetAdapterFilterSub.notifyDataSetChanged();
            } else {
                // The first group opens with the radio adapter whenever its type is not
                // "multiple".
                bottomSheetAdapterFilterRadio = new BottomSheetAdapterFilterRadio(getActivity(), list
                        , new BottomSheetAdapterFilterRadio.ItemListener() {
                    @Override
                    public void onItemClick(TypeFilter filter) {
                        Log.e("item ff", "onItemClick: " + filter.getId());

                        // Writes the same radio and filterid fields as the tap listener, so a pick
                        // made here and one made after re-tapping the group replace each other.
                        if (groupLists.get(0).getFilter_type().equalsIgnoreCase("filter")) {
                            if (radio.size()>0) {
                                String removeId=radio.get(0);
                                if (filterid.contains(removeId)) {
                                    filterid.remove(removeId);
                                }
                                radio.clear();

                                filterid.add(filter.getId());
                                radio.add(filter.getId());
                            } else {
                                radio.add(filter.getId());
                                filterid.add(filter.getId());
                            }
                            Log.e("before ff rr", "onItemClick: " + TextUtils.join(",", filterid));
                            // Qualified because the parameter filter hides the field.
                            BottomSheetDialogFilter.this.filter = TextUtils.join(",", filterid);
                            Log.e("after ff rr ", "onItemClick: " + TextUtils.join(",", filterid));
                        } else if (groupLists.get(0).getFilter_type().equalsIgnoreCase("category")) {

                            if (radiocat.size()>0) {
                                String removeId=radiocat.get(0);
                                if (filterCatIdList.contains(removeId)) {
                                    filterCatIdList.remove(removeId);
                                }
                                radiocat.clear();

                                filterCatIdList.add(filter.getId());
                                radiocat.add(filter.getId());
                            } else {
                                radiocat.add(filter.getId());
                                filterCatIdList.add(filter.getId());
                            }
                            // A single id, as in the tap listener's category case.
                            filterCatId = TextUtils.join(",", filterCatIdList);
                            Log.e("after rr ", "onItemClick: " + TextUtils.join(",", filterCatIdList));
                        }
                    }
                });
                // The first group's options appear without any tap on the left list.
                recyclerViewSub.setAdapter(bottomSheetAdapterFilterRadio);
                bottomSheetAdapterFilterRadio.notifyDataSetChanged();
            }
        }

        // The auto-opened adapter stays until the user taps another group.
        return rootview;
    }

    /**
     * Must be called before Apply is tapped. Only the last listener set is kept.
     */
    public void setSelectionListnerFilter(CallBackSelectionFilter callBack) {
        this.callBackSelection = callBack;
    }

    /**
     * filterBy is the group ids (the group type for a single-choice pick) joined with "|".
     * filterValue is each group's option ids joined with ",", with the groups joined with "|" in
     * the same order as filterBy. Both are "" when nothing is picked.
     */
    public interface CallBackSelectionFilter {
        /**
         * Called once per Apply, after the sheet has been dismissed.
         */
        public void setCallbackSelectionFilter(String filterBy, String filterValue);
    }
}
