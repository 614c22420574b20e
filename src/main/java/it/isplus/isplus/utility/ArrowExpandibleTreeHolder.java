/*
 * Renders a tree row with text, an optional icon and an expand arrow, reusing the selectable
 * header layout without wiring its checkbox. Leaf rows keep their arrow slot but make it invisible
 * and use larger black text. createNodeView must run before toggle, which updates the stored arrow
 * view.
 */
package it.isplus.isplus.utility;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.unnamed.b.atv.model.TreeNode;

import it.isplus.isplus.R;

public class ArrowExpandibleTreeHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem>  {

	private PrintView arrowView;

	public ArrowExpandibleTreeHolder(Context context) {
		super(context);
	}

	@Override
	public View createNodeView(final TreeNode node, IconTreeItemHolder.IconTreeItem value) {

		final LayoutInflater inflater = LayoutInflater.from(context);
		final View view = inflater.inflate(R.layout.layout_selectable_header, null, false);

		TextView tvValue = view.findViewById(R.id.node_value);
		tvValue.setText(value.getText());

		Integer iconId = value.getIcon();

		PrintView iconView = view.findViewById(R.id.icon);
		if (iconId != null) {
			iconView.setIconText(context.getResources().getString(iconId));
		} else {
			iconView.setVisibility(View.GONE);
		}

		arrowView = view.findViewById(R.id.arrow_icon);
		arrowView.setPadding(20,10,10,10);
		// Making the arrow transparent rather than GONE keeps its space, so leaf text lines up
		// with sibling rows that have arrows.
		if (node.isLeaf()) {
			arrowView.setIconColor(Color.TRANSPARENT);
			// Context.getColor exists only from API 23 (M); older devices use the Resources method
			// instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				tvValue.setTextColor(view.getContext().getColor(R.color.colorBlack));
			} else {
				tvValue.setTextColor(view.getResources().getColor(R.color.colorBlack));
			}
			// The float overload takes scaled pixels, so this sets 18 sp.
			tvValue.setTextSize(18.0f);
		}

		// Tapping the arrow asks the tree view to expand or collapse this node.
		arrowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tView.toggleNode(node);
			}
		});

		return view;
	}

	@Override
	public void toggle(boolean active) {

		// Expanded shows the down arrow and collapsed the right arrow; on leaves the change cannot
		// be seen because the arrow color is transparent.
		arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
	}
}
