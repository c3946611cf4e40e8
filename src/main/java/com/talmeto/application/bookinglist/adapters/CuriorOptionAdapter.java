/*
 * Lists courier options as checkbox rows grouped under a mode header and keeps one option marked
 * as chosen, reporting each choice to the hosting ShippingDetailsActivity through
 * showCourierDetails. The constructor reports the first option at once. Binding may then auto-pick
 * the first Road option for weights above 5, or the first Air option below 5, and taps change the
 * pick. lastSelectedOption is the shared state: binding reads it to check one box, and the click
 * handler writes it and calls notifyDataSetChanged so every row redraws.
 */
package com.talmeto.application.bookinglist.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmeto.application.R;
import com.talmeto.application.bookinglist.activities.ShippingDetailsActivity;
import com.talmeto.application.bookinglist.models.couriers.CourierOption;

import java.util.List;

public class CuriorOptionAdapter extends RecyclerView.Adapter<CuriorOptionAdapter.Holder>{

    private Context context;
    private List<CourierOption> courierOptions;
    /**
     * Parcel weight that picks the default mode during binding; a weight of exactly 5 matches
     * neither rule, so nothing is auto-picked then.
     */
    private double weight;

    /**
     * Adapter position of the chosen option, or -1 until a pick is made; once it leaves -1 the
     * weight rules in onBindViewHolder stop firing.
     */
    public int lastSelectedOption = -1;

    /**
     * context must be a ShippingDetailsActivity, because every callback casts it; an empty list
     * throws IndexOutOfBoundsException at get(0) below.
     */
    public CuriorOptionAdapter(Context context, List<CourierOption> courierOptions, double weight){
        this.context = context;
        this.weight = weight;
        this.courierOptions = courierOptions;
//       to select top most option
        ((ShippingDetailsActivity)context).showCourierDetails(courierOptions.get(0));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_curior_items, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Auto-pick runs only while nothing is chosen, so the first bound row that matches wins;
        // e.g. weight 7 with modes Air, Road, Road selects position 1, while weight 3 selects
        // position 0.
        CourierOption courierOption = courierOptions.get(position);
//      the highest weight will get the mode as road for first
        if (weight > 5 && lastSelectedOption == -1 && (courierOption.getCourierMode().equals("Road") || courierOption.getCourierMode().equals("road"))){
            // Setting the index before the checkbox step lets this same bind draw the row as
            // checked.
            lastSelectedOption = position;
            ((ShippingDetailsActivity)context).showCourierDetails(courierOptions.get(position));
        }else if (weight < 5 && lastSelectedOption == -1 && (courierOption.getCourierMode().equals("Air") || courierOption.getCourierMode().equals("air"))){
            lastSelectedOption = position;
            ((ShippingDetailsActivity)context).showCourierDetails(courierOptions.get(position));
        }
        // Row 0 always shows tvMode. Other rows show the mode header only where the
        // mode changes from the row above, so the list is expected to be grouped by mode.
        if (position != 0){
            // A row whose courier name is "None" never shows a header, even where its mode differs
            // from the row above.
            if (!"None".equals(courierOption.getCourierName()) && !courierOptions.get(position-1).getCourierMode().equals(courierOption.getCourierMode())){
                holder.tvMode.setVisibility(View.VISIBLE);
            }else {
                holder.tvMode.setVisibility(View.GONE);
            }
        } else {
            holder.tvMode.setVisibility(View.VISIBLE);
        }
        // Only the row at lastSelectedOption is checked; the else branch clears any check left on
        // a reused view.
        if(lastSelectedOption == position) {
            holder.cbServiceProviderDetail.setChecked(true);
        } else {
            holder.cbServiceProviderDetail.setChecked(false);
        }
        // Air or air labels the header Standard Shipping, Road or road labels it Economy Shipping,
        // and any other mode leaves the header text as it was.
        if (!courierOption.getCourierMode().equals("Air") && !courierOption.getCourierMode().equals("air")){
            if (courierOption.getCourierMode().equals("Road") || courierOption.getCourierMode().equals("road")){
                holder.tvMode.setText(String.format("%s", "Economy Shipping"));
            }
        }else {
            holder.tvMode.setText(String.format("%s", "Standard Shipping"));
        }
        // The rate is wrapped in b tags so Html.fromHtml renders it bold; e.g. name Alpha, days
        // 2-3, rate 120 shows Alpha (2-3) followed by Rs.120 in bold.
        String courierLabel = courierOptions.get(position).getCourierName() + " (" + courierOptions.get(position).getDays() + ") <b>Rs." + courierOptions.get(position).getRate() + "</b>";
        holder.cbServiceProviderDetail.setText(Html.fromHtml(courierLabel));
        addListener(holder, position);
    }

    /**
     * position is captured when the row is bound; the notifyDataSetChanged after each tap rebinds
     * every row, so the captured positions are refreshed.
     */
    private void addListener(Holder holder, int position){
        holder.cbServiceProviderDetail.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A CheckBox toggles itself before onClick runs, so isChecked is the new state:
            // tapping row 0 into checked also calls userChoiceCourierService.
            if (position == 0 && holder.cbServiceProviderDetail.isChecked()){
                ((ShippingDetailsActivity)context).userChoiceCourierService();
            }

              // Tapping another row selects it; tapping the chosen row again falls back to option
              // 0, e.g. chosen 2 tapped again becomes 0 and option 0 is reported.
              if(lastSelectedOption != position) {
                  lastSelectedOption = position;
                  ((ShippingDetailsActivity)context).showCourierDetails(courierOptions.get(position));
                  notifyDataSetChanged();
              } else {
                  lastSelectedOption = 0;
                  ((ShippingDetailsActivity)context).showCourierDetails(courierOptions.get(0));
                  notifyDataSetChanged();
              }
          }
      });
    }

    @Override
    public int getItemCount() {
        return courierOptions.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private CheckBox cbServiceProviderDetail;
        private TextView tvMode;

        public Holder(@NonNull View itemView) {
            super(itemView);
            cbServiceProviderDetail = itemView.findViewById(R.id.cbServiceProviderDetail);
            tvMode = itemView.findViewById(R.id.tvMode);
        }
    }
}
