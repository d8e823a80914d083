/*
 * Shows one Olympic match as a scrolling list. The fragment gets its presenter from the fragment
 * component and reads the MatchRef from its arguments; inflateData then receives the loaded
 * protocol, hands it to the adapter and sets the comments button text. The adapter flattens the
 * protocol into rows. First comes a header. If there is neither a description nor any result, a
 * start-date row follows. Otherwise come an optional description row and, when there are results,
 * a blank row plus one row per result node. Expandable rows grow and shrink that node list on tap.
 * Swipe-to-refresh and taps on the information layout both call the presenter's initialize again.
 */
package ru.vellavio.championat.presentation.views.olympic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.MatchRef;
import ru.vellavio.championat.domain.model.olympic.OlympicMatchProtocol;
import ru.vellavio.championat.domain.model.olympic.OlympicResult;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicProtocolMatchPresenter;
import ru.vellavio.championat.presentation.presenters.olympic.OlympicProtocolMatchView;
import ru.vellavio.championat.presentation.utils.DateHelper;
import ru.vellavio.championat.presentation.utils.Utils;
import ru.vellavio.championat.presentation.views.BaseToolbarFragment;
import ru.vellavio.championat.presentation.views.SwipeRefreshLayoutHandler;

import rx.functions.Action1;

/**
 * Acts as the presenter's view: getMatchRef tells it which match the fragment was opened for, and
 * inflateData delivers the data. layoutWithInformation is handed to the base class as the view for
 * error messages.
 */
public class OlympicMatchFragment extends BaseToolbarFragment<OlympicProtocolMatchPresenter, MainRouter> implements OlympicProtocolMatchView {
    @Bind(R.id.olympic_match_refresh)
    SwipeRefreshLayout olympicMatchRefresh;
    @Bind(R.id.olympic_match_content)
    RecyclerView olympicMatchContent;

    @Bind(R.id.olympic_match_comments)
    Button olympicMatchComments;
    @Bind(R.id.layout_with_information)
    LayoutWithInformation layoutWithInformation;

    /**
     * The adapter lives as long as the fragment, not its view. Only the RecyclerView is rebuilt in
     * onCreateView, and it is handed this same adapter again.
     */
    private final OlympicMatchContentAdapter contentAdapter = new OlympicMatchContentAdapter();

    @OnClick(R.id.olympic_match_comments)
    public void showComments() {
        // Opens the comments list through the presenter's router, passing the commentable
        // reference of the MatchRef stored in the arguments.
        presenter.getRouter().onShowCommentsListFragment(getMatchRef().getCommentableRef());
    }

    @Override
    protected OlympicProtocolMatchPresenter createPresenter() {
        return getMatchPresenter();
    }

    public static Fragment newInstance(MatchRef matchRef) {
        Bundle args = new Bundle();
        // The MATCH_REF key is read back by getMatchRef, so both places must use the same key.
        args.putSerializable("MATCH_REF", matchRef);
        Fragment fragment = new OlympicMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.olympic_match, container, false);
        // This must follow inflation and come before any use of the bound fields below, because it
        // fills them from the inflated view.
        ButterKnife.bind(this, view);
        // One handler per created view, wrapping its refresh layout; each pull reuses it.
        final SwipeRefreshLayoutHandler refreshState = new SwipeRefreshLayoutHandler(olympicMatchRefresh);
        olympicMatchRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The one-time handler is installed before initialize, so it is in place when the
                // reload begins.
                OlympicMatchFragment.this.setOneTimeProgressHandler(refreshState);
                presenter.initialize();
            }
        });

        olympicMatchContent.setLayoutManager(new LinearLayoutManager(getContext()));
        olympicMatchContent.setAdapter(contentAdapter);

        layoutWithInformation.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check keeps a tap from failing when no presenter is present.
                if (presenter != null) {
                    presenter.initialize();
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all four bound fields, so nothing may touch them between here and the
        // next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public String getTitle() {
        return getString(R.string.matches);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        return null;
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return layoutWithInformation;
    }

    protected OlympicProtocolMatchPresenter getMatchPresenter() {
        return getFragmentComponent().getOlympicProtocolMatchPresenter();
    }

    @Override
    public MatchRef getMatchRef() {
        Bundle bundle = getArguments();
        // Returns null when the fragment has no arguments; otherwise returns the MatchRef that
        // newInstance stored.
        return bundle == null ? null : (MatchRef) bundle.getSerializable("MATCH_REF");
    }

    @Override
    public void inflateData(OlympicMatchProtocol matchDetails) {
        // matchDetails must not be null here, since getCommentsCount is called on it right after.
        contentAdapter.setMatch(matchDetails);

        int commentsCount = matchDetails.getCommentsCount();
        // Zero uses a separate no-comments string. Any other count selects a plural form and is
        // also passed as its format argument, so a count of 5 yields the plural text for 5 with 5
        // filled in.
        olympicMatchComments.setText(commentsCount == 0 ? getResources().getString(R.string.match_no_comments) :
                getResources().getQuantityString(R.plurals.comments, commentsCount, commentsCount));
    }

    /**
     * Holds the current protocol and a flat list of result nodes in display order. View types are
     * 0 header, 1 description, 2 blank row, 3 plain result, 4 expandable result, 5 child result
     * and 6 start-date row.
     */
    public static class OlympicMatchContentAdapter extends RecyclerView.Adapter {

        /**
         * Stays null until setMatch receives a protocol. getItemCount returns 0 in that state, so
         * no row is created or bound.
         */
        private OlympicMatchProtocol match = null;
        /**
         * Each child node sits directly after its parent or after its earlier siblings. Collapsing
         * removes the children, and expanding inserts new child nodes after the parent.
         */
        private final List<ResultNode> items = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            int viewType;
            // Position 0 is always the header. Example with a description and two plain results:
            // positions 1 to 4 give types 1, 2, 3 and 3. Without a description, position 1 is the
            // blank row and results start at 2.
            switch (position) {
                case 0:
                    viewType = 0;
                    break;
                case 1:
                    // With neither a description nor results, the second and last row is the
                    // start-date placeholder.
                    if (isDescriptionEmpty()) {
                        viewType = 6;
                    } else {
                        if (hasDescription()) {
                            viewType = 1;
                        } else {
                            viewType = 2;
                        }
                    }
                    break;
                case 2:
                    // With a description, position 2 is the blank row; without one, it is already
                    // the first result.
                    if (hasDescription()) {
                        viewType = 2;
                    } else {
                        ResultNode node = items.get(toItemIndex(position));
                        if (node.hasChildren()) {
                            viewType = 4;
                        } else if (node.hasParent()) {
                            viewType = 5;
                        } else {
                            viewType = 3;
                        }
                    }

                    break;
                default:
                    ResultNode node = items.get(toItemIndex(position));
                    // Nodes whose result has sub-results show as expandable, nodes with a parent
                    // show as child rows, and the rest show as plain results.
                    if (node.hasChildren()) {
                        viewType = 4;
                    } else if (node.hasParent()) {
                        viewType = 5;
                    } else {
                        viewType = 3;
                    }
                    break;
            }
            return viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // Each type returned by getItemViewType maps to one holder class; an unknown type
            // yields null.
            switch (viewType) {
                case 0:
                    holder = new MatchHeaderViewHolder(parent);
                    break;
                case 1:
                    holder = new TextResultViewHolder(parent);
                    break;
                case 2:
                    holder = new BlankViewHolder(parent);
                    break;
                case 3:
                    holder = new ResultItemViewHolder(parent);
                    break;
                case 4:
                    // The expandable holder gets a callback into toggleResult, so a tap on that
                    // row changes this adapter's node list.
                    holder = new ResultExpandableViewHolder(parent, new Action1<ResultNode>() {
                        @Override
                        public void call(ResultNode item) {
                            toggleResult(item);
                        }
                    });
                    break;
                case 5:
                    holder = new ResultChildViewHolder(parent);
                    break;
                case 6:
                    holder = new ResultEmptyViewHolder(parent);
                    break;
                default:
                    holder = null;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder's class rather than the view type. The blank holder matches
            // no branch and stays as inflated. Result rows find their node through the same
            // toItemIndex mapping that getItemViewType uses, so the two must agree.
            if (holder instanceof ResultEmptyViewHolder) {
                ResultEmptyViewHolder emptyHolder = (ResultEmptyViewHolder) holder;
                emptyHolder.bindDate(match.getTimestamp());

            } else if (holder instanceof ResultChildViewHolder) {
                ResultChildViewHolder childHolder = (ResultChildViewHolder) holder;
                childHolder.bind(items.get(toItemIndex(position)).getResult());

            } else if (holder instanceof ResultExpandableViewHolder) {
                ResultExpandableViewHolder childHolder = (ResultExpandableViewHolder) holder;
                childHolder.bind(items.get(toItemIndex(position)));

            } else if (holder instanceof ResultItemViewHolder) {
                ResultItemViewHolder holder1 = (ResultItemViewHolder) holder;
                holder1.bind(items.get(toItemIndex(position)).getResult());

            } else if (holder instanceof TextResultViewHolder) {
                TextResultViewHolder holder1 = (TextResultViewHolder) holder;
                holder1.bindText(match.getDescription());

            } else if (holder instanceof MatchHeaderViewHolder) {
                MatchHeaderViewHolder matchHeaderViewHolder = (MatchHeaderViewHolder) holder;
                matchHeaderViewHolder.bind(match);
            }
        }

        // Result rows follow the header, the optional description row and the blank row
        private int toItemIndex(int position) {
            // Example: with a description, position 3 maps to node 0; without one, position 2
            // does.
            return position - (hasDescription() ? 3 : 2);
        }

        @Override
        public int getItemCount() {
            int i;
            // Example: a description and three nodes give 2 + 1 + 3 = 6 rows, no description with
            // three nodes gives 1 + 1 + 3 = 5, and a description with no results gives 2 (header
            // and text).
            if (match == null) {
                i = 0;
            } else {
                // Empty description and no results give the header plus the start-date row.
                if (isDescriptionEmpty()) {
                    i = 2;
                } else {
                    i = 2;
                    if (!hasDescription()) {
                        i = 1;
                    }
                    if (hasResults()) {
                        // The extra row is the blank row placed before the results; items.size()
                        // counts the nodes currently listed, children included.
                        i++;
                        i += items.size();
                    }
                }
            }
            return i;
        }

        private boolean hasResults() {
            return !match.getResultList().isEmpty();
        }

        private boolean isDescriptionEmpty() {
            // Covers results as well as the description: it is true only when both are empty.
            return match.getDescription().isEmpty() && match.getResultList().isEmpty();
        }

        private boolean hasDescription() {
            return !match.getDescription().isEmpty();
        }

        /**
         * Replaces the protocol and rebuilds the node list from scratch, so any collapsed state is
         * lost. Each parent node is added, followed by one node per sub-result, and all start
         * expanded. Passing null leaves an empty list and a count of 0.
         */
        public void setMatch(OlympicMatchProtocol match) {
            this.match = match;
            this.items.clear();
            if (match != null) {
                for (OlympicResult resultEntry : match.getResultList()) {
                    ResultNode resultNode = new ResultNode(resultEntry, null);
                    items.add(resultNode);
                    if (!resultEntry.getSubList().isEmpty()) {
                        for (OlympicResult childEntry : resultEntry.getSubList()) {
                            items.add(new ResultNode(childEntry, resultNode));
                        }
                    }
                }
            }
            // A full reset is signalled because both the row count and the row types may change.
            notifyDataSetChanged();
        }

        /**
         * Flips the node's state. When expanding, it inserts fresh child nodes right after the
         * node; when collapsing, it removes every node whose parent is this node. It then redraws
         * all rows. Example: collapsing a parent at item index 4 that has two sub-results removes
         * indices 5 and 6, and expanding it again inserts two new nodes there.
         */
        private void toggleResult(ResultNode node) {
            if (node == null) {
                return;
            }
            node.toggle();
            if (node.isExpanded()) {
                List<ResultNode> nodes = new ArrayList<>();
                int index = items.indexOf(node);
                if (index == -1) {
                    node.toggle();
                }
                for (OlympicResult entry : node.getResult().getSubList()) {
                    nodes.add(new ResultNode(entry, node));
                }
                items.addAll(index + 1, nodes);
            } else {
                Iterator<ResultNode> iterator = items.iterator();
                while (iterator.hasNext()) {
                    ResultNode nd = iterator.next();
                    // ResultNode does not override equals, so children are matched by identity
                    // with the tapped node.
                    if (nd.hasParent() && node.equals(nd.getParent())) {
                        iterator.remove();
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Wraps one result with a link to its parent row's node; parent is null for top-level
         * results. expanded matters only for nodes with sub-results, and it starts true because
         * setMatch lists the children at once.
         */
        public static class ResultNode {
            private final OlympicResult result;
            @Nullable
            private final ResultNode parent;
            private boolean expanded;

            private ResultNode(OlympicResult result, @Nullable ResultNode parent) {
                this.result = result;
                this.parent = parent;
                this.expanded = true;
            }

            public boolean hasChildren() {
                // Depends on the result's sub-list, not on whether child nodes are in the list
                // now, so a collapsed parent still shows as expandable.
                return !result.getSubList().isEmpty();
            }

            public boolean isExpanded() {
                return expanded;
            }

            public void toggle() {
                expanded = !expanded;
            }

            public boolean hasParent() {
                return parent != null;
            }

            public OlympicResult getResult() {
                return result;
            }

            @Nullable
            public ResultNode getParent() {
                return parent;
            }
        }

        /**
         * The header row shows the long-format date of the match timestamp, then the section, the
         * text and the place.
         */
        public static class MatchHeaderViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.olympic_match_information_date)
            TextView date;
            @Bind(R.id.olympic_match_information_section)
            TextView section;
            @Bind(R.id.olympic_match_information_text)
            TextView title;
            @Bind(R.id.olympic_match_information_place)
            TextView stadium;

            public MatchHeaderViewHolder(ViewGroup parent) {
                // The row is inflated without being attached to the parent, because RecyclerView
                // attaches rows itself; ButterKnife then fills the fields from this item view.
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.olympic_match_information, parent, false));
                ButterKnife.bind(this, itemView);
            }

            public void bind(OlympicMatchProtocol matchDetails) {
                date.setText(DateHelper.getLongDate(matchDetails.getTimestamp()));
                section.setText(matchDetails.getSection());

                title.setText(matchDetails.getText());

                stadium.setText(matchDetails.getPlace());
            }
        }

        public static class TextResultViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.olympic_match_result_text)
            TextView text;

            public TextResultViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.olympic_match_result_text, parent, false));
                ButterKnife.bind(this, itemView);
            }

            public void bindText(String text) {
                // The description is parsed as HTML, so its markup is shown as styled text rather
                // than as tags.
                this.text.setText(Html.fromHtml(text));
            }
        }

        /**
         * A row with no data of its own; onBindViewHolder binds nothing to it.
         */
        public static class BlankViewHolder extends RecyclerView.ViewHolder {
            public BlankViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.olympic_match_result_holder, parent, false));
            }
        }

        public static class ResultItemViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.olympic_match_result_item_position)
            TextView position;
            @Bind(R.id.olympic_match_result_item_participant)
            TextView participant;
            @Bind(R.id.olympic_match_result_item_result)
            TextView result;
            @Bind(R.id.olympic_match_result_item_description)
            TextView description;

            public ResultItemViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.olympic_match_result_item, parent, false));
                ButterKnife.bind(this, itemView);
            }

            public void bind(OlympicResult result) {
                // Formatting with %s shows the position through its string form, whatever type
                // getPosition returns.
                position.setText(String.format("%s", result.getPosition()));
                this.result.setText(result.getResult());
                this.description.setText(result.getComment());
                this.participant.setText(result.getParticipant());
                // The flag drawable, looked up from the country code, is placed at the left of the
                // participant text.
                this.participant.setCompoundDrawablesWithIntrinsicBounds(Utils.getFlagIconByCountryCode(itemView.getContext(), result.getCountryCode()), null, null, null);
            }
        }

        public static class ResultEmptyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.olympic_match_empty_result_date)
            TextView startDate;

            public ResultEmptyViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.olympic_match_empty_result, parent, false));
                ButterKnife.bind(this, itemView);
            }

            void bindDate(long timestamp) {
                // The localized template is filled with the long form of the match timestamp.
                startDate.setText(String.format(itemView.getContext().getString(R.string.empty_result_date), DateHelper.getLongDate(timestamp)));
            }
        }

        public static class ResultExpandableViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.olympic_match_expandable_result_position)
            TextView position;
            @Bind(R.id.olympic_match_expandable_result_participant)
            TextView participant;
            @Bind(R.id.olympic_match_expandable_result_expandable)
            ImageView expandable;
            /**
             * Supplied by the adapter; it is the route by which a tap reaches toggleResult.
             */
            private final Action1<ResultNode> clickListener;

            public ResultExpandableViewHolder(ViewGroup parent, Action1<ResultNode> clickListener) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.olympic_match_expandable_result, parent, false));
                ButterKnife.bind(this, itemView);
                this.clickListener = clickListener;
            }

            void bind(ResultNode result) {
                position.setText(String.format("%s", result.getResult().getPosition()));
                if (result.isExpanded()) {
                    // The arrow points up while the children are shown and down when they are
                    // collapsed.
                    expandable.setImageResource(R.drawable.ic_keyboard_arrow_up_grey600_18dp);
                } else {
                    expandable.setImageResource(R.drawable.ic_keyboard_arrow_down_grey600_18dp);
                }
                participant.setText(result.getResult().getParticipant());
                participant.setCompoundDrawablesWithIntrinsicBounds(Utils.getFlagIconByCountryCode(itemView.getContext(), result.getResult().getCountryCode()), null, null, null);
                // The node is stored as the tag and read back on click, so the listener acts on
                // the node bound most recently to this recycled row.
                itemView.setTag(result);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            ResultNode item = (ResultNode) v.getTag();
                            clickListener.call(item);
                        }
                    }
                });
            }
        }

        /**
         * Like a plain result row but without the flag icon; it is used for nodes that have a
         * parent.
         */
        public static class ResultChildViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.olympic_match_child_result_position)
            TextView position;
            @Bind(R.id.olympic_match_child_result_participant)
            TextView participant;
            @Bind(R.id.olympic_match_child_result_result)
            TextView result;
            @Bind(R.id.olympic_match_child_result_description)
            TextView description;

            public ResultChildViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.olympic_match_children_result_item, parent, false));
                ButterKnife.bind(this, itemView);
            }

            void bind(OlympicResult result) {
                position.setText(String.format("%s", result.getPosition()));
                participant.setText(result.getParticipant());
                this.result.setText(result.getResult());
                description.setText(result.getComment());
            }
        }
    }

}
