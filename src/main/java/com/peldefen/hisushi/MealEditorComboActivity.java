/*
 * Edits a combo meal. It shows the meal's details, a quantity picker, an on-the-house toggle and
 * two expandable lists of combo groups: the groups on offer and the groups picked so far. Tapping
 * an offered item appends a copy of it to the matching picked group, creating that group if
 * needed, and tapping a picked item removes it. Both lists live in fields that the click listeners
 * change in place, and each adapter reads the same list object. On OK, WriteDB checks the picks
 * against each group's rules, then writes one parent order plus one child order per picked item,
 * and the screen closes with RESULT_OK only when that succeeds.
 */
package com.peldefen.hisushi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.peldefen.utilities.Result;
import com.peldefen.utilities.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class MealEditorComboActivity extends AppCompatActivity {

    Meal meal;
    Boolean hasFlavor;
    NumberPicker quantityPicker;
    ToggleButton btnIsOneTheHouse;
    /**
     * Both lists start empty and are replaced in onCreate once a meal is present. The option list
     * is only read afterwards, while the click listeners add to and remove from the selected list.
     */
    List<ComboMenu> optionList = Collections.emptyList();
    List<ComboMenu> selectedList = Collections.emptyList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_editor_combo);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);

        Intent intent = getIntent();
        // The meal arrives as a Parcelable extra under "Key".
        meal = intent.getParcelableExtra("Key");

        // Without a meal the screen stays unfilled: no lists are loaded and no listeners are
        // attached.
        if(meal==null) return;

        TextView lblBrandNo = (TextView) findViewById(R.id.lblBrandNo);
        TextView lblBrandName = (TextView) findViewById(R.id.lblBrandName);
        quantityPicker = (NumberPicker) findViewById(R.id.picQuantity);
        TextView lblUnitName = (TextView) findViewById(R.id.lblUnitName);

        lblBrandNo.setText(meal.getBrandNo());
        lblBrandName.setText(meal.getBrandName());
        lblUnitName.setText(meal.getUnitName());
        quantityPicker.setMaxValue(999);
        // The value is set while the minimum is still the default, and NumberPicker raises the
        // value when the minimum is moved above it. So a new meal with quantity 0 is shown as 1,
        // while an existing meal may go down to 0, which WriteDB treats as removing the order.
        quantityPicker.setValue(meal.getQuantity().intValue());
        if (meal.isNew()) {
            quantityPicker.setMinValue(1);
        } else {
            quantityPicker.setMinValue(0);
        }

        btnIsOneTheHouse = (ToggleButton)findViewById(R.id.btnIsOneTheHouse);
        btnIsOneTheHouse.setChecked(meal.getIsOnTheHouse());

        final ExpandableListView lvOptions = (ExpandableListView)findViewById(R.id.lvOptions);
        final ExpandableListView lvSelecteds = (ExpandableListView)findViewById(R.id.lvSelecteds);
        lvOptions.setEmptyView(findViewById(android.R.id.empty));
        lvSelecteds.setEmptyView(findViewById(android.R.id.empty));

        ComboMenusDataSource dataSource = new ComboMenusDataSource(this);
        // These offered groups are what WriteDB walks for its required-group and item-minimum
        // checks.
        optionList = dataSource.getAllComboMenus(this, meal.getMenuID());

        // An empty order ID means the combo has never been saved, so nothing is picked yet.
        // Otherwise every order with that ID is fetched; the first is treated as the parent and
        // the rest are passed in as its children to rebuild the picked groups.
        if (meal.getOrderID().isEmpty()){
            selectedList = new ArrayList<>();
        }
        else{
            OrdersDataSource orderDataSource = new OrdersDataSource(this);
            orderDataSource.open();
            List<Order> orders = orderDataSource.getOrdersById(meal.getOrderID());
            orderDataSource.close();
            if (orders.size()>0){
                Order parentOrder = orders.get(0);
                // The parent is taken out so that only the remaining orders go to getAllComboMenus
                // as children.
                orders.remove(0);
                selectedList = dataSource.getAllComboMenus(this, parentOrder, orders);
            }
            else {
                selectedList = new ArrayList<>();
            }
        }

        // Pre-select required groups whose items are all mandatory
        if (meal.getOrderID().isEmpty()) {
            for (ComboMenu g : optionList) {
                if (g.getIsRequired()) {
                    // A group is preselected only when its min and max are equal and match its
                    // item count, so every item has to be taken. For example, 3 items with min 3
                    // and max 3 are all copied in, while 3 items with min 2 and max 3 are left to
                    // the user. Group and items are copied so that later edits to the picked list
                    // leave the offered list unchanged.
                    if ((g.getMaxQuantity() == g.getMinQuantity()) && (g.getMaxQuantity() == g.Items.size())) {
                        ComboMenu newGroup = new ComboMenu();
                        newGroup.Copy(g);
                        for (ComboItem c : g.Items) {
                            ComboItem newChild = new ComboItem();
                            newChild.Copy(c);
                            newGroup.Items.add(newChild);
                        }
                        selectedList.add(newGroup);
                    }
                }
            }
        }

        // Each adapter holds a reference to its list, so changes made by the listeners appear
        // after notifyDataSetChanged.
        final MyExpandableListAdapter optionsAdapter = new MyExpandableListAdapter(this, optionList);
        final MyExpandableListAdapter selectedAdapter = new MyExpandableListAdapter(this, selectedList);
        lvOptions.setAdapter(optionsAdapter);
        lvSelecteds.setAdapter(selectedAdapter);

        lvOptions.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ComboMenu group = optionList.get(groupPosition);
                ComboItem children = optionList.get(groupPosition).Items.get(childPosition);
                ComboMenu newGroup = new ComboMenu();
                newGroup.Copy(group);
                ComboItem newChildren = new ComboItem();
                newChildren.Copy(children);

                // contains and indexOf match through ComboMenu's equals, so the fresh copy finds
                // any picked group that equals treats as the same.
                if (selectedList.contains(newGroup)) {
                    ComboMenu existedGroup = selectedList.get(selectedList.indexOf(newGroup));
                    // A full group refuses the item with a toast. Otherwise CanAddItem decides,
                    // and its error message is shown when it refuses; after either refusal the
                    // picked list is unchanged.
                    if (existedGroup.IsFull()) {
                        Toast.makeText(MealEditorComboActivity.this, getString(R.string.group_item_full), Toast.LENGTH_SHORT).show();
                    } else {
                        Result result = existedGroup.CanAddItem(MealEditorComboActivity.this, newChildren);
                        if (result.GetIsOK()) {
                            existedGroup.Items.add(newChildren);
                        }
                        else {
                            Toast.makeText(MealEditorComboActivity.this, result.GetErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    newGroup.Items.add(newChildren);
                    selectedList.add(newGroup);
                }

                // On every branch above the group is in the picked list by this point, so its
                // index is valid, and expanding it shows the item just added.
                int groupIndex = selectedList.indexOf(newGroup);
                lvSelecteds.expandGroup(groupIndex, true);
                selectedAdapter.notifyDataSetChanged();
                // Returning false leaves the click unconsumed, so the list view's default handling
                // still runs.
                return false;
            }
        });

        lvSelecteds.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ComboMenu group = selectedList.get(groupPosition);
                // Removal is by position, and removing a group's last item also removes the group
                // itself.
                group.Items.remove(childPosition);
                if (group.Items.size() == 0) {
                    selectedList.remove(groupPosition);
                }

                selectedAdapter.notifyDataSetChanged();
                return false;
            }
        });

        // Every group in both lists starts expanded, so items can be tapped without opening groups
        // first.
        int i;
        for (i = 0; i < optionsAdapter.getGroupCount(); i++)
            lvOptions.expandGroup(i);

        for (i = 0; i < selectedAdapter.getGroupCount(); i++)
            lvSelecteds.expandGroup(i);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ID 1 is OK and 0 is Cancel; onOptionsItemSelected switches on these IDs.
        menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.btn_ok_text))
                .setIcon(R.drawable.ic_action_accept)
                .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS|android.view.MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        menu.add(Menu.NONE, 0, Menu.NONE, getString(R.string.btn_cancel_text))
                .setIcon(R.drawable.ic_action_cancel)
                .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS|android.view.MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case 1:
                // When WriteDB fails, it has already shown a toast giving the reason, and the
                // activity stays open with false returned.
                if (WriteDB()){
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                else{
                    result = false;
                }
                break;

            case 0:
            // Cancel and the action bar's up arrow both finish with RESULT_CANCELED and write
            // nothing.
            case android.R.id.home:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Returns false at the first failed check, after a toast naming the problem, and writes
     * nothing in that case; true means the orders were written.
     */
    private Boolean WriteDB() {
        // Every offered group is checked: a required group must have a picked copy, and each
        // offered item's minimum is tested against that picked copy.
        for (ComboMenu group : optionList) {
            if (group.getIsRequired()) {
                if (!selectedList.contains(group)) {
                    String format = getString(R.string.group_item_not_selected);
                    String msg = String.format(format, group.getGroupName());
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            // Each item's minimum is counted in the picked copy of its group.
            if (!selectedList.contains(group))
                continue;
            ComboMenu selectedGroup = selectedList.get(selectedList.indexOf(group));
            for(ComboItem item : group.Items) {
                Result result = selectedGroup.CheckItemMinRequired(this, item);
                if (!result.GetIsOK()){
                    Toast.makeText(this, result.GetErrorMessage(), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }

        // Each picked group's item count must lie between its min and max inclusive. For example,
        // with min 2, max 3 and one item picked, the below-min message is filled in with the group
        // name, 2 and 1.
        for (ComboMenu group : selectedList) {
            int itemCount = group.Items.size();
            if (itemCount < group.getMinQuantity()) {
                String format = getString(R.string.group_item_below_min);
                String msg = String.format(format, group.getGroupName(), group.getMinQuantity(), itemCount);
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                return false;
            }

            if (itemCount > group.getMaxQuantity()) {
                String format = getString(R.string.group_item_above_max);
                String msg = String.format(format, group.getGroupName(), group.getMaxQuantity(), itemCount);
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // Clearing focus first lets a value still being typed into the picker reach getValue.
        quantityPicker.clearFocus();
        int quantity = quantityPicker.getValue();
        Boolean isOnTheHouse = btnIsOneTheHouse.isChecked();
        OrdersDataSource dataSource = new OrdersDataSource(this);
        if (meal.isNew()) {
            MenuItemsDataSource menuDataSource = new MenuItemsDataSource(this);
            menuDataSource.open();
            MenuItem item = menuDataSource.getMenuItems(meal.getId());
            Category category = item.GetCategory(this);
            String categoryID = category==null ? "" : category.getDisplayKindID();
            String categoryName = category == null ? "" : category.getDisplayKindName();
            menuDataSource.close();

            dataSource.open();
            // The parent takes the next serial number and the children count up from it. If that
            // number is 40 and two groups hold 2 and 1 items, the children get 41, 42 and 43.
            Long serialNo = dataSource.GetNextSerialNo();
            Long childSerialNo = serialNo;
            String nowString = Utility.NowString();
            String orderID = UUID.randomUUID().toString();
            // The parent row gets the full meal quantity, parent serial 0 and true for the flag
            // after the sale price. Each child row below points back to orderID and serialNo and
            // passes false for that flag.
            dataSource.createOrder(orderID, item.getID(), "",
                    serialNo, meal.getBrandNo(), meal.getBrandName(), "",
                    item.getUnitTypeName(), (long) quantity, "", "00000000-0000-0000-0000-000000000000", "",
                    0L, categoryID, categoryName, item.getSalePrice(), true, "", "",
                    nowString, isOnTheHouse);
            ResourceManager.getInstance().PlaySound(this, SoundType.OrderMeal);

            for (ComboMenu group : selectedList) {
                for (ComboItem i : group.Items) {
                    String childOrderID = UUID.randomUUID().toString();
                    childSerialNo++;
                    // A child's quantity scales with the meal: unit quantity 2 with meal quantity
                    // 3 gives 6.
                    dataSource.createOrder(childOrderID, i.getMenuID(), "", childSerialNo,
                            i.getItemNo(), i.getItemName(), "", i.getUnitName(),
                            i.getUnitQuantity() * quantity, "", orderID, "P00000",
                            serialNo, categoryID, categoryName, i.getPrice(), false, "", i.getSetID(),
                            nowString, isOnTheHouse);
                }
            }
            dataSource.close();
        } else {
            dataSource.open();
            // The order is read before it is deleted so that its menu, brand, unit, category and
            // price can be reused for the rebuilt parent.
            Order order = dataSource.getOrderById(meal.getId());

            // The old parent goes together with its children and seasonings, and a new parent and
            // children are written with new IDs and serial numbers. With quantity 0 nothing is
            // written back, which removes the meal.
            dataSource.deleteOrderAndChildrenAndSeasonings(meal.getId());
            if (quantity > 0) {
                Long serialNo = dataSource.GetNextSerialNo();
                Long childSerialNo = serialNo;
                String nowString = Utility.NowString();
                String orderID = UUID.randomUUID().toString();
                dataSource.createOrder(orderID, order.getMenuID(), "", serialNo,
                        order.getBrandNo(), order.getBrandName(), order.getPinyin(),
                        order.getUnitName(), (long) quantity, "", "00000000-0000-0000-0000-000000000000", "",
                        0L, order.getCategoryID(), order.getCategoryName(), order.getSalePrice(), true, "", "",
                        nowString, isOnTheHouse);
                ResourceManager.getInstance().PlaySound(this, SoundType.OrderMeal);

                for (ComboMenu group : selectedList) {
                    for (ComboItem i : group.Items) {
                        String childOrderID = UUID.randomUUID().toString();
                        childSerialNo++;
                        dataSource.createOrder(childOrderID, i.getMenuID(), "", childSerialNo,
                                i.getItemNo(), i.getItemName(), "", i.getUnitName(),
                                i.getUnitQuantity() * quantity, "", orderID, "P00000",
                                serialNo, order.getCategoryID(), order.getCategoryName(), i.getPrice(),
                                false, "", i.getSetID(), nowString, isOnTheHouse);
                    }
                }
            }
            dataSource.close();
        }
        return true;
    }

    /**
     * Adapter over a list of ComboMenu groups whose children are each group's Items. It reads the
     * list it was given on every call and keeps no copy.
     */
    public class MyExpandableListAdapter extends BaseExpandableListAdapter {
        List<ComboMenu> _list = Collections.emptyList();
        Context _context;

        public MyExpandableListAdapter(Context context, List<ComboMenu> list) {
            _context = context;
            _list = list;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return _list.get(groupPosition).Items.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // IDs are positions, and hasStableIds returns false because removing items shifts
            // those positions.
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View v = convertView;

            if (v == null) {
                LayoutInflater inflater = (LayoutInflater) _context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.list_item_combo, parent, false);
            }

            TextView childrenId = (TextView) v.findViewById(R.id.itemID);
            TextView childrenName = (TextView) v.findViewById(R.id.itemName);
            ComboItem children = (ComboItem) getChild(groupPosition, childPosition);
            childrenId.setText(children.getItemNo());
            childrenName.setText(children.getNameWithQuantity());
            return v;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            ComboMenu group = (ComboMenu)getGroup(groupPosition);
            return group.Items.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return _list.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return _list.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View v = convertView;

            if (v == null) {
                LayoutInflater inflater = (LayoutInflater) _context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.list_group_combo, parent, false);
            }

            TextView groupId = (TextView) v.findViewById(R.id.groupID);
            TextView groupName = (TextView) v.findViewById(R.id.groupName);
            ComboMenu group = (ComboMenu)getGroup(groupPosition);
            groupId.setText(group.getGroupID());
            groupName.setText(group.getGroupDescription(MealEditorComboActivity.this));
            return v;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
