/*
 * Binds MenuItem objects to the rows of an indexed list. The constructor reads the category names
 * from MenuItemsDataSource and passes them to HiSushiSectionIndexer before creating the indexer
 * for the items. populateDataForRow then fills each row's brand, combo marker, price and unit, and
 * puts an out-of-stock label before the name when LackMenuHelper reports the menu as lacking.
 */
package com.peldefen.hisushi;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

import jalnedex.ui.HiSushiSectionIndexer;
import jalnedex.ui.IndexListAdapter;

public class MenuItemAdapter2 extends IndexListAdapter<MenuItem> {
	
	/**
	 * Whole numbers with thousands separators, so a price of 12500.0 shows as "12,500".
	 */
	DecimalFormat df = new DecimalFormat("#,###");
	
	public MenuItemAdapter2(Context _context, int _resource, List<MenuItem> _items) {
		super(_context, _resource, _items);
		
		//設定 HiSushiSectionIndexer 的類別名稱列表, 讓此列表與 MenuItemAdapter 的 ItemList 中的項目類別名稱數量內容完全相符
		MenuItemsDataSource itemDataSource = new MenuItemsDataSource(_context);  
		
		// The data source opened here is closed once the category names are read.
		itemDataSource.open();
		
		String[] categoryNames;
		try {
			categoryNames = itemDataSource.getIndexCatgegoryNames();
		} finally {
			itemDataSource.close();
		}
		
		// The sections are set before the indexer is created, so the indexer starts with this list
		// of category names.
		HiSushiSectionIndexer.setSections(categoryNames);
		
        setIndexer(new HiSushiSectionIndexer<MenuItem>(_items));
	}

	@Override
	public TextView getSectionTextView(View rowView) {
		TextView tv = (TextView) rowView.findViewById(R.id.sectionTextView);
		return tv;
	}

	@Override
	public void populateDataForRow(View view, MenuItem item, int index) {
		View v = view.findViewById(R.id.infoRowContainer);
		
		TextView brandNoView 	= (TextView) v.findViewById(R.id.brandNo);
		TextView brandNameView 	= (TextView) v.findViewById(R.id.brandName);
		TextView isComboView 		= (TextView) v.findViewById(R.id.isCombo);
		TextView salePriceView	= (TextView) v.findViewById(R.id.salePrice);
		TextView unitNameView	= (TextView) v.findViewById(R.id.unitName);
		
		// getBrandName and getIsComboMenu are used without null checks, so each item needs both
		// values set.
		String BrandName = item.getBrandName().trim();
		brandNoView.setText(item.getBrandNo());
		
		// 判斷商品是否缺貨
		String menuID = item.getID();
		Boolean isLack = LackMenuHelper.IsLack(menuID);
		if ( isLack == true ) {
			// 若缺貨則依據缺貨類別於品名前加註缺貨類別名稱
			String lackName = LackMenuHelper.GetUnorderTypeNameByMenuID(menuID);
			// With a lack name of "X" and the brand name "Tuna", the row shows "(X)Tuna".
			BrandName = "(" + lackName + ")" + BrandName;
		}
		
		brandNameView.setText(BrandName);
		
		if (item.getIsComboMenu()) {
			isComboView.setVisibility(View.VISIBLE);
			isComboView.setText("(" + getContext().getString(R.string.set) + ")");
		} else {
			isComboView.setVisibility(View.GONE);
		}
		
		// The formatted price is followed by the string resource R.string.backslash.
		salePriceView.setText(df.format(item.getSalePrice()) + getContext().getString(R.string.backslash));
		unitNameView.setText(item.getUnitName());
	}
}
