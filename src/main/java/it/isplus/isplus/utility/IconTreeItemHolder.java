/*
 * Draws each node of a tree view as a row with text, an optional icon, an expand arrow, an
 * add-folder button and a delete button. The add button inserts a child named New Folder, with the
 * folder icon and an empty data block, under the node the row was built for. Delete removes that
 * node, and level-1 nodes hide their delete button. toggle swaps the arrow glyph and relies on
 * arrowView, which createNodeView sets, so it works only after the row is built.
 */
package it.isplus.isplus.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.github.johnkil.print.PrintView;
import com.unnamed.b.atv.model.TreeNode;

import it.isplus.isplus.R;

public class IconTreeItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {
    private TextView tvValue;
    private PrintView arrowView;

    public IconTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_icon_node, null, false);
        tvValue = (TextView) view.findViewById(R.id.node_value);
        tvValue.setText(value.getText());

        final Integer iconRes = value.getIcon();
        final PrintView iconView = (PrintView) view.findViewById(R.id.icon);
        // The icon is a string resource holding the glyph text; with no icon, the view is hidden
        // rather than left blank.
        if (iconRes != null) {
            iconView.setIconText(context.getResources().getString(iconRes));
        } else {
            iconView.setVisibility(View.GONE);
        }

        arrowView = (PrintView) view.findViewById(R.id.arrow_icon);

        view.findViewById(R.id.btn_addFolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TreeNode newFolder = new TreeNode(new IconTreeItem(R.string.ic_folder, "New Folder", new CXRDataBlock()));

                getTreeView().addNode(node, newFolder);
            }
        });

        view.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTreeView().removeNode(node);

            }
        });

        // Level-1 nodes keep their add button but cannot be removed from the row.
        if (node.getLevel()==1){
            view.findViewById(R.id.btn_delete).setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void toggle(boolean active) {
        // An expanded node shows the down arrow and a collapsed node shows the right arrow.
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    /**
     * The node payload: an icon resource id that may be null, a label, and a data block.
     */
    public static class IconTreeItem {
        private Integer icon;
        private String text;
        private CXRDataBlock data;

        public IconTreeItem(Integer icon, String text, CXRDataBlock data) {
            this.icon = icon;
            this.text = text;
            this.data = data;
        }

        public Integer getIcon(){
            return icon;
        }

        public String getText(){
            return text;
        }

        public CXRDataBlock getData() {return data;}
    }
}
