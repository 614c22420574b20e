/*
 * Shows one level of child categories. newInstance stores the Children and SubCategories models in
 * plain fields through the setters, not in the argument bundle. onCreateView then binds both into
 * a SubCategoriesChildrenListViewModel, whose layout builds the list.
 */
package it.isplus.isplus.ecommerce.category.subcategories_list.children_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceSubcategoriesChildrenListBinding;
import it.isplus.isplus.ecommerce.category.subcategories_list.models.Children;
import it.isplus.isplus.ecommerce.category.subcategories_list.models.SubCategories;

public class SubCategoriesChildrenListFragment extends Fragment {
    private Children mChildren;
    private SubCategories mSubCategories;

    /**
     * Both setters must run before onCreateView; a fragment made through the empty constructor
     * alone holds null for both models.
     */
    public static SubCategoriesChildrenListFragment newInstance(Children children, SubCategories subcategories) {
        SubCategoriesChildrenListFragment subCategoriesChildrenListFragment = new SubCategoriesChildrenListFragment();
        subCategoriesChildrenListFragment.setChildren(children);
        subCategoriesChildrenListFragment.setSubCategories(subcategories);
        return subCategoriesChildrenListFragment;
    }

    public void setChildren(Children mChildren) {
        this.mChildren = mChildren;
    }

    public void setSubCategories(SubCategories mSubCategories) {
        this.mSubCategories = mSubCategories;
    }


    public SubCategoriesChildrenListFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        EcommerceSubcategoriesChildrenListBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.ecommerce_subcategories_children_list, container, false);
        // The activity serves as context for the list and for inflating row drawables.
        binding.setViewModel(new SubCategoriesChildrenListViewModel(this.getActivity(), mChildren, mSubCategories));
        return binding.getRoot();
    }
}
