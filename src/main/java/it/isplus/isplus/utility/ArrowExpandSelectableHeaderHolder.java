/*
 * Renders a tree row with text, an optional icon, an expand arrow and a selection checkbox, as a
 * node holder for the tree view library. createNodeView builds the row and stores the arrow and
 * checkbox in fields, so toggle and toggleSelectionMode work only after it has run. Checking the
 * box marks the node and passes the same state to each direct child through the tree view.
 */
package it.isplus.isplus.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.unnamed.b.atv.model.TreeNode;

import it.isplus.isplus.R;

public class ArrowExpandSelectableHeaderHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem>  {

	/**
	 * Set in createNodeView; toggle swaps its icon text between the down and right arrows.
	 */
	private PrintView arrowView;
	private CheckBox nodeSelector;
	private TextView tvValue;

	public ArrowExpandSelectableHeaderHolder(Context context) {
		super(context);
	}

	@Override
	public View createNodeView(final TreeNode node, IconTreeItemHolder.IconTreeItem value) {

		final LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent, so the returned view is not attached here and the caller adds
		// it.
		final View view = inflater.inflate(R.layout.layout_selectable_header, null, false);

		tvValue = view.findViewById(R.id.node_value);
		tvValue.setText(value.getText());

		Integer iconId = value.getIcon();

		PrintView iconView = view.findViewById(R.id.icon);
		// A null icon id hides the icon view entirely instead of showing empty text.
		if (iconId != null) {
			iconView.setIconText(context.getResources().getString(iconId));
		} else {
			iconView.setVisibility(View.GONE);
		}

		arrowView = view.findViewById(R.id.arrow_icon);
		arrowView.setPadding(20,10,10,10);
		// Leaves have nothing to expand, so their arrow is removed from the layout.
		if (node.isLeaf()) {
			arrowView.setVisibility(View.GONE);
		}

		arrowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tView.toggleNode(node);
			}
		});

		nodeSelector = view.findViewById(R.id.node_selector);
		// selecting a node also selects all of its children
		nodeSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Runs for user taps and for programmatic setChecked calls alike.
				node.setSelected(isChecked);
				for (TreeNode n : node.getChildren()) {
					getTreeView().selectNode(n, isChecked);
				}
			}
		});
		// Called after the listener is set, so if this changes the box's state the listener also
		// runs and pushes the node's state to its children.
		nodeSelector.setChecked(node.isSelected());

		return view;
	}

	@Override
	public void toggle(boolean active) {

		// active true means expanded and shows the down arrow; false shows the right arrow.
		arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
	}


	@Override
	public void toggleSelectionMode(boolean editModeEnabled) {
		nodeSelector.setVisibility(editModeEnabled ? View.VISIBLE : View.GONE);
		// Resyncs the box with the node's current selection each time the mode switches.
		nodeSelector.setChecked(mNode.isSelected());
	}
}
