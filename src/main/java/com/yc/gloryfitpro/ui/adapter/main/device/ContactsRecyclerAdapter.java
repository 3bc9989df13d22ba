/*
 * Shows a replaceable list of contacts, with the tick state kept on each ContactsInfoDao object,
 * so it survives rebinding and recycling. A click counts the ticked contacts across the whole
 * list, refuses a new tick at the limit, and otherwise flips the flag, redraws the row and reports
 * the new ticked list.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;
import com.yc.gloryfitpro.listener.ContactsSelectListener;
import com.yc.gloryfitpro.ui.activity.main.device.ContactsSelectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts with a tick each. Ticking one more than ContactsSelectActivity.MAX_CONTACTS
 * is refused and reported; every change reports the ticked contacts of the list.
 */
public class ContactsRecyclerAdapter extends RecyclerView.Adapter<ContactsRecyclerAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Starts empty, so the count is 0 before notifyData is called.
     */
    private List<ContactsInfoDao> mList = new ArrayList<>();
    private ContactsSelectListener mListener;

    public ContactsRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public void notifyData(List<ContactsInfoDao> list) {
        // The given list is kept by reference, and ticks are written into its objects.
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnContactSelectListener(ContactsSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * Recounted by walking the whole list on each click, so it always matches the flags.
     */
    private List<ContactsInfoDao> checkedContacts() {
        List<ContactsInfoDao> checked = new ArrayList<>();
        for (ContactsInfoDao info : mList) {
            if (info.getChecked()) {
                checked.add(info);
            }
        }
        return checked;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_contacts_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContactsInfoDao info = mList.get(position);
        holder.name.setText(info.getName());
        holder.phone.setText(info.getPhone());
        // Set on every bind from the object, so a recycled row never shows another contact's tick.
        holder.check.setChecked(info.getChecked());
        holder.itemView.setOnClickListener(v -> {
            List<ContactsInfoDao> checked = checkedContacts();
            // The limit applies only to adding a tick: with MAX_CONTACTS 10 and 10 ticked, an 11th
            // is refused, but any ticked contact can still be unticked.
            if (!info.getChecked() && checked.size() >= ContactsSelectActivity.MAX_CONTACTS) {
                if (mListener != null) {
                    mListener.onContactSelectUpperLimit();
                }
                return;
            }
            info.setChecked(!info.getChecked());
            // The holder's current position is used rather than the bound one, since the row may
            // have moved since binding.
            notifyItemChanged(holder.getAdapterPosition());
            if (mListener != null) {
                // The listener gets a fresh list that already includes this change.
                mListener.onContactSelect(checkedContacts());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the three child views once per holder instead of on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView phone;
        final CheckBox check;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_contact_name);
            phone = itemView.findViewById(R.id.tv_contact_phone);
            check = itemView.findViewById(R.id.cb_contact);
        }
    }
}
