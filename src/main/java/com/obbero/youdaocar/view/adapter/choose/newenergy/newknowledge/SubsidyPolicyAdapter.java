/*
 * Inflates one choose_new_subsidy_policy_item row for each SubsidyPolicyEntity. convert binds none
 * of the entity's data, so every row shows the layout as it was inflated.
 */
package com.obbero.youdaocar.view.adapter.choose.newenergy.newknowledge;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obbero.youdaocar.R;
import com.obbero.youdaocar.entity.choose.newenergy.newknowledge.SubsidyPolicyEntity;
import com.jalravex.common.widgets.FastBaseAdapter;

/**
 * Description: 新能源知识 -- 补贴政策
 */
public class SubsidyPolicyAdapter extends FastBaseAdapter<SubsidyPolicyEntity> {
    public SubsidyPolicyAdapter() {
        super(R.layout.choose_new_subsidy_policy_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubsidyPolicyEntity item) {

    }
}
