/*
 * Shows a checkable list of sport kinds, one row per CheckedViewModel, and passes taps to the
 * SportKindsFilterListener with the state the row should switch to. This code sets the checkbox
 * only in bindItem, so a tap shows up once setItemChecked or replaceItems rebinds the row.
 */
package ru.vellavio.championat.presentation.adapters.filter;

import android.support.design.R;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.domain.model.sport.SportKind;
import ru.vellavio.championat.presentation.model.CheckedViewModel;
import ru.vellavio.championat.presentation.views.interfaces.SportKindsFilterListener;

public class SportKindsFilterAdapter extends RecyclerView.Adapter {

    private ArrayList<CheckedViewModel<SportKind>> items = new ArrayList<>(0);
    private SportKindsFilterListener listener;

    public SportKindsFilterAdapter(SportKindsFilterListener listener) {
        this.listener = listener;
    }

    public void replaceItems(List<CheckedViewModel<SportKind>> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * The position argument receives the view type from onCreateViewHolder and is not used;
     * inflating with the parent but without attaching applies the row's layout params.
     */
    public SectionViewHolder createSectionViewHolder(ViewGroup group, int position) {
        LayoutInflater li = LayoutInflater.from(group.getContext());
        return new SectionViewHolder(li.inflate(2130968820, group, false));
    }

    public void bindSectionViewHolder(SectionViewHolder holder, int position) {
        CheckedViewModel<SportKind> item = items.get(position);
        holder.bindItem(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSectionViewHolder((SectionViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSectionViewHolder(parent, viewType);
    }

    /**
     * Scans the whole list, so every entry whose value equals section is updated and notified; the
     * flag goes along as payload, and since only the two-argument onBindViewHolder is overridden,
     * the row is fully rebound.
     */
    public void setItemChecked(SportKind section, boolean checked) {
        for (int i = 0; i < items.size(); i++) {
            CheckedViewModel<SportKind> model = items.get(i);
            if (model.getValue().equals(section)) {
                model.setChecked(checked);
                notifyItemChanged(i, checked);
            }
        }
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.checkbox)
        CheckBox checkBox;
        @Bind(com.pushwoosh.R.id.title)
        TextView title;

        protected CheckedViewModel<SportKind> item;

        SectionViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bindItem(CheckedViewModel<SportKind> item) {
            this.item = item;
            title.setText(item.getValue().getTitle());
            checkBox.setChecked(item.isChecked());
        }

        @OnClick(R.id.container)
        void onContainerClick() {
            // Sends the opposite of what the checkbox shows now, that is, the requested new state;
            // item is the model bound last.
            listener.onSelect(item.getValue(), !checkBox.isChecked());
        }
    }
}
