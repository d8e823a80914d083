/*
 * Shows a news feed filtered by one tag, with a header naming that tag. setTag stores the tag and
 * calls prepareUpdate. showData starts the first stream load for the tag when it is forced or the
 * adapter is empty. onLast requests the page before a given id once the list reaches its end. Both
 * loads cancel any running task first and do nothing while no tag is set.
 */
package ru.vellavio.championat.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.adapters.LentaAdapter;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.control.BarMode;
import ru.vellavio.championat.data.vo.TagVO;
import ru.vellavio.championat.fragments.dialog.NoInetDialogFragment;

public class TagsFragment extends FeedFragment implements LentaAdapter.OnLastListener {

	private TextView titleHeader;
	private TagVO tag;

	@Override
	protected void onSetupListAdapter(LayoutInflater inflater) {
		View hdr = inflater.inflate(R.layout.team_title, null);
		titleHeader = (TextView) hdr.findViewById(R.id.team_title);
		list.getRefreshableView().addHeaderView(hdr);
		super.onSetupListAdapter(inflater);
	}

	@Override
	public void onLast(String id) {
		if (!requestAddMade
				&& list.getRefreshableView().getFooterViewsCount() == 2) {
			cancelTask();
			if (tag != null) {
				task = new LoadTask(1, false, false);
				task.setTag(tag.id);
				task.execute(RequestBuilder.Url.BEFORE + id);
			}
		}
	}
	
	@Override
	public void showWarning() {
		NoInetDialogFragment.create(getFragmentManager(), BarMode.TAGS, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showData(true);
			}
		});
	}

	@Override
	public void showData(boolean afterNetWarning) {
		if (afterNetWarning || adapter.getCount() == 0) {
			cancelTask();
			if (tag != null) {
				task = new LoadTask(0, true, false);
				task.setTag(tag.id);
				task.execute(RequestBuilder.Url.STREAM);
				// The header text is set only when a load actually starts, so it stays empty until
				// a tag exists.
				titleHeader.setText("Новости по команде \"" + tag.name + "\"");
			}
		}
	}

	public void setTag(TagVO tag) {
		this.tag = tag;
		prepareUpdate();
	}
}
