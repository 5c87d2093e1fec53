/*
 * Shows an address list with a fixed "add" entrance row above the addresses. Row 0 is always the
 * entrance, and every later row shows the address one place earlier in mDataList, so the list has
 * one more row than there are addresses. The select-mode flag given to the constructor is passed
 * on to every address item the adapter creates.
 */
package com.lorrilio.medical.mine.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.basemodule.base.adapter.BaseRvAdapter;
import com.pelvivel.basemodule.base.common.bean.Address;
import com.lorrilio.medical.R;
import com.lorrilio.medical.mine.view.item.ItemAddress;
import com.lorrilio.medical.utils.MineJumpManager;

public class AddressListAdapter extends BaseRvAdapter<RecyclerView.ViewHolder,ItemAddress,Address> {

    /**
     * Set once by the constructor and handed to each ItemAddress when its holder is created.
     */
    private boolean isSelectMode;

    public AddressListAdapter(boolean isSelectMode){
        this.isSelectMode = isSelectMode;
    }

    @Override
    protected int getTopItemCount() {
        // Reserves the single entrance row at position 0.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType here is 0 or 1, and getItemViewType maps 0 to 0 and 1 to 1, so the switch
        // receives the same type it was given.
        switch (getItemViewType(viewType)) {
            case 0:
                // "add address" entrance at the top of the list
                View view = inflate(parent, R.layout.address_top_entrance);
                holder = new TopEntranceHolder(view);
                break;
            case 1:
                holder = new AddressHolder(new ItemAddress(parent.getContext(), isSelectMode));
                break;
            default:
                throw new IllegalArgumentException("Wrong type!");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The entrance row has no data to bind.
        if (type != 0){
            // Positions are shifted by the entrance row, so position 3 binds mDataList.get(2); a
            // position past the list, or an empty list, binds nothing.
            if (mDataList.size() > 0 && position > 0 && position-1 < mDataList.size()) {
                ((AddressHolder) holder).mItemAddress.update(mDataList.get(position-1), position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    class TopEntranceHolder extends RecyclerView.ViewHolder{

        View ll_address_add;

        public TopEntranceHolder(View itemView) {
            super(itemView);
            ll_address_add = itemView.findViewById(R.id.ll_address_add);
            ll_address_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("AAAAAAAAAA","Add Address");
                    // Passes no address, and the entrance's context must be an Activity or the
                    // cast throws.
                    MineJumpManager.jumpToAddressDetail(0, (Activity) itemView.getContext(), null);
                }
            });
        }
    }

    class AddressHolder extends RecyclerView.ViewHolder {

        ItemAddress mItemAddress;

        public AddressHolder(ItemAddress itemView) {
            super(itemView);
            mItemAddress = itemView;
        }
    }
}
