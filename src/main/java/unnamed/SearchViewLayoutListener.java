/*
 * Keeps a search view's suggestion dropdown lined up with its anchor view on each layout pass. It
 * works out a horizontal offset and a width from the dropdown background's padding, an inner
 * view's left padding and an allowance for an icon. The offset is handled differently in
 * right-to-left layouts.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import pro.norravan.app.R;

public final class SearchViewLayoutListener implements View.OnLayoutChangeListener {
    public final SearchView searchView;

    public SearchViewLayoutListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        SearchView searchView = this.searchView;
        AutoCompleteTextView autoCompleteTextView = searchView.l0;
        View dropDownAnchor = searchView.t0;
        // Anchors 1 pixel wide or narrower are skipped, so the dropdown stays unchanged until a
        // real layout happens.
        if (dropDownAnchor.getWidth() > 1) {
            Resources resources = searchView.getContext().getResources();
            Rect rect = new Rect();
            boolean isRtl = true;
            // 1 is the right-to-left layout direction.
            if (searchView.getLayoutDirection() != 1) {
                isRtl = false;
            }
            int iconOffset = 0;
            // When this flag is set, the offset and width make room for a suggestion icon: the
            // icon width plus the text's left padding.
            if (searchView.I0) {
                int iconWidth = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width);
                iconOffset = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left) + iconWidth;
            }
            autoCompleteTextView.getDropDownBackground().getPadding(rect);
            int dropDownPaddingLeft = rect.left;
            int paddingLeft = searchView.n0.getPaddingLeft();
            int horizontalOffset;
            // In right-to-left layout only the background's left padding is undone. In
            // left-to-right, with inner padding 16, background left 8 and icon allowance 40, the
            // offset is 16 - (8 + 40) = -32.
            if (isRtl) {
                horizontalOffset = -dropDownPaddingLeft;
            } else {
                horizontalOffset = paddingLeft - (dropDownPaddingLeft + iconOffset);
            }
            autoCompleteTextView.setDropDownHorizontalOffset(horizontalOffset);
            // The width is the anchor width plus both background paddings plus the icon allowance,
            // minus the inner padding: 300 + 8 + 8 + 40 - 16 = 340.
            autoCompleteTextView.setDropDownWidth((((dropDownAnchor.getWidth() + dropDownPaddingLeft) + rect.right) + iconOffset) - paddingLeft);
        }
    }
}
