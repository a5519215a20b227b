/*
 * Backs a contact list view with a searchable list of ContactDetailsDTO rows. contactItems is what
 * getCount, getItem and getView read, while refitems is a copy of the starting rows that every
 * search reads from, so clearing the query brings back the full list. getFilter hands out one
 * NameFilter: its performFiltering picks matching rows off the UI thread, and its publishResults
 * copies them into contactItems and tells the view to redraw. Each row shows a name, its numbers
 * and a call icon that starts a phone call.
 */
package com.jalsalio.raigadmedicalassociation.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalio.raigadmedicalassociation.R;
import com.jalsalio.raigadmedicalassociation.dto.ContactDetailsDTO;

import java.util.ArrayList;

public class ContactListAdapter extends ArrayAdapter<ContactDetailsDTO> implements Filterable {

    private static final String TAG = ContactListAdapter.class.getName();
    private Context mContext;
    /**
     * fitems holds the last published result. refitems is filled once here and never changed
     * afterwards, so it always holds the full starting list.
     */
    private ArrayList<ContactDetailsDTO> contactItems, fitems, refitems;
    Filter filter;
    Bundle bundle;

    public ContactListAdapter(Context mContext, int resource, ArrayList<ContactDetailsDTO> items) {
        super(mContext, resource, items);
        this.mContext = mContext;

        // This same list object is also handed to the superclass. The first search clears and
        // refills it; later searches work on a copy.
        this.contactItems = items;
        fitems = new ArrayList<>(contactItems);
        refitems = new ArrayList<>(contactItems);
    }

    @Override
    public int getCount() {
        // Counts the rows of the current filtered list, which after a search is no longer the list
        // given to the superclass.
        return contactItems.size();
    }

    @Override
    public ContactDetailsDTO getItem(int position) {
        // Reads the filtered list, so a position taken from a click maps to the row the user
        // actually sees.
        return contactItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row's position in the current list.
        return position;
    }

    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, View grid, ViewGroup parent) {
        ContactListAdapter.ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as its tag, so inflation and the
        // findViewById lookups run only for brand-new rows.
        if(grid == null ){
                viewHolder = new ViewHolder();
                LayoutInflater inflater =
                        (LayoutInflater) mContext
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                grid = inflater.inflate(
                        R.layout.list_item, null);
                viewHolder.contact_name = (TextView) grid.findViewById(R.id.contact_name);
                viewHolder.contact_number = (TextView) grid.findViewById(R.id.contact_number);
                viewHolder.call_image = (ImageView) grid.findViewById(R.id.call_image);
                grid.setTag(viewHolder);
        } else {
                viewHolder = (ViewHolder) grid.getTag();
            }

            viewHolder.contact_name.setText(contactItems.get(position).getContact_name());
            viewHolder.contact_number.setText(contactItems.get(position).getContact_numbers());
            // The listener is set again on every bind, so a recycled row dials the contact now
            // shown at this position and not the one it first displayed.
            viewHolder.call_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only dial a single, non-empty number
                    if (!contactItems.get(position).getContact_numbers().toString().equalsIgnoreCase("")
                    && !contactItems.get(position).getContact_numbers().toString().equalsIgnoreCase("-")
                    && !contactItems.get(position).getContact_numbers().toString().contains(",")){
                        // For example, "-" or "111, 222" never reaches this point. ACTION_CALL
                        // places the call directly instead of opening the dialer.
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + contactItems.get(position).getContact_numbers().toString()));
                        mContext.startActivity(callIntent);
                    }
                }
            });
        return grid;
    }

    @Override
    public Filter getFilter() {
        // Built on first use and then reused, so every search goes through the same NameFilter.
        if (filter == null) {
            filter = new NameFilter();
        }
        return filter;
    }

    private static class ViewHolder {
        TextView contact_name, contact_number;
        ImageView call_image;
    }

    private class NameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The query and each field are lower-cased before contains(), so matching ignores
            // case.
            String prefix = constraint.toString().toLowerCase();
            if (prefix == null || prefix.length() == 0) {
                // An empty query returns a fresh copy of refitems, which restores every row.
                ArrayList<ContactDetailsDTO> list = new ArrayList<ContactDetailsDTO>(refitems);
                results.values = list;
                results.count = list.size();

            } else {
                ArrayList<ContactDetailsDTO> list = new ArrayList<ContactDetailsDTO>(refitems);
                int count = list.size();
                ArrayList<ContactDetailsDTO> nlist = new ArrayList<ContactDetailsDTO>(count);

                // Match on name or location
                for(ContactDetailsDTO value :list) {
                    // This is a substring match anywhere in the field. For example, the query
                    // "road" keeps a row whose location is "Station Road" even if its name has no
                    // "road".
                    if(value.getContact_name().toString().toLowerCase().contains(constraint.toString().toLowerCase())
                            || value.getContact_location().toString().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        nlist.add(value);
                    }
                }
                results.values = nlist;
                results.count = nlist.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,FilterResults results) {
            // Runs on the UI thread once performFiltering has finished.
            fitems = (ArrayList<ContactDetailsDTO>) results.values;
            contactItems.clear();
            int count = fitems.size();
            for(int i = 0;i < count; i++) {
                contactItems.add(fitems.get(i));
            }
            // When there are matches, contactItems becomes a separate copy and the view redraws.
            // When there are none, contactItems stays as the emptied list and the view is marked
            // invalid instead.
            if(fitems.size()>0)
            {
                contactItems = new ArrayList<>(fitems);
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }
}
