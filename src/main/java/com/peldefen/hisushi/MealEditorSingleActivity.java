/*
 * Edits a single meal item. It shows the meal's details, a quantity picker, an on-the-house toggle
 * and, when the caller passes HasFlavor, a list of flavors that can be ticked. For an existing
 * order, the flavors already stored as seasonings are ticked on entry. On OK, WriteDB puts the
 * quantity and flag into the meal and writes the order and seasonings, and the updated meal goes
 * back to the caller in the result intent under "Key".
 */
package com.peldefen.hisushi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.peldefen.utilities.Utility;

import java.util.List;
import java.util.UUID;

public class MealEditorSingleActivity extends AppCompatActivity {

    Meal meal;
    Boolean hasFlavor;
    NumberPicker quantityPicker;
    ToggleButton btnIsOneTheHouse;
    List<MenuFlavorItem> _menuFlavorItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_editor_single);

        Intent intent = getIntent();
        meal = (Meal)intent.getParcelableExtra("Key");
        // Without the extra there are no flavors: the list is hidden and WriteDB leaves seasonings
        // alone.
        hasFlavor = intent.getBooleanExtra("HasFlavor", false);

        TextView lblBrandNo = (TextView)findViewById(R.id.lblBrandNo);
        TextView lblBrandName = (TextView)findViewById(R.id.lblBrandName);
        quantityPicker = (NumberPicker)findViewById(R.id.picQuantity);
        TextView lblUnitName = (TextView)findViewById(R.id.lblUnitName);
        btnIsOneTheHouse = (ToggleButton)findViewById(R.id.btnIsOneTheHouse);
        btnIsOneTheHouse.setChecked(meal.getIsOnTheHouse());

        ListView listView = (ListView)findViewById(R.id.listView);
        listView.setEmptyView(findViewById(android.R.id.empty));

        if (!hasFlavor)
            listView.setVisibility(View.GONE);

        lblBrandNo.setText(meal.getBrandNo());
        lblBrandName.setText(meal.getBrandName());
        lblUnitName.setText(meal.getUnitName());
        quantityPicker.setMaxValue(999);

        MenuFlavorsDataSource dataSource = new MenuFlavorsDataSource(this);
        if (hasFlavor) {
            _menuFlavorItems = dataSource.getMenuFlavorItems(meal.getMenuID());
        }
        // New meals start at 1; an existing meal can be set to 0, which WriteDB turns into
        // deleting the order.
        if(meal.isNew()) {
            quantityPicker.setMinValue(1);
        }
        else {
            quantityPicker.setMinValue(0);

            // Mark the flavors already chosen for this order
            SeasoningsDataSource dataSource2 = new SeasoningsDataSource(this);
            dataSource2.open();
            // Stored seasonings are looked up by the meal's order ID, not by its row ID.
            List<Seasoning> selectedSeasonings = dataSource2.getAllSeasonings(meal.getOrderID());
            dataSource2.close();
            for(Seasoning seasoning : selectedSeasonings) {
                for (MenuFlavorItem menuFlavorItem : _menuFlavorItems) {
                    // Each stored seasoning ticks every flavor with the same ID, compared without
                    // regard to case.
                    if (seasoning.getFlavorID().equalsIgnoreCase(menuFlavorItem.FlavorID)) {
                        menuFlavorItem.Selected = true;
                    }
                }
            }
        }

        // The value is set after the minimum, so NumberPicker raises it to the minimum when it is
        // lower: a new meal with quantity 0 shows 1.
        quantityPicker.setValue(meal.getQuantity().intValue());
        // A failure while building the flavor adapter is only printed, and the list is left
        // without an adapter.
        try {
            if (hasFlavor) {
                FlavorBaseAdapter2 adapter = new FlavorBaseAdapter2(this, _menuFlavorItems);
                listView.setAdapter(adapter);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
        switch (item.getItemId()){

            case 1:
                if(WriteDB()) {
                    Intent intent = new Intent();
                    // The meal returned here carries the quantity and on-the-house flag that
                    // WriteDB stored on it.
                    intent.putExtra("Key", meal);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                else
                    result = false;
                break;

            case 0:
            case android.R.id.home:
                // Cancel and the up arrow both finish without writing anything.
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
     * Writes the meal and always returns true. Quantity 0 deletes the order. A new meal creates an
     * order and one seasoning per ticked flavor. An existing meal gets its quantity and
     * on-the-house flag updated and its seasonings replaced.
     */
    private boolean WriteDB(){
        OrdersDataSource dataSource = new OrdersDataSource(this);
        SeasoningsDataSource dataSource2 = new SeasoningsDataSource(this);
        dataSource.open();
        // The seasonings source is opened only when there are flavors, matching the conditional
        // close at the end.
        if(hasFlavor)
            dataSource2.open();

        // Clearing focus first lets a value still being typed into the picker reach getValue.
        quantityPicker.clearFocus();
        int quantity = quantityPicker.getValue();
        // The meal is updated before anything is written, so the caller receives the same values
        // that were saved, including 0.
        meal.setQuantity((long) quantity);

        Boolean isOnTheHouse = btnIsOneTheHouse.isChecked();
        meal.setIsOnTheHouse(isOnTheHouse);

        if(quantity==0) {
            dataSource.deleteOrder(meal.getId());
        }
        else if(meal.isNew()) {
            String OrderID = UUID.randomUUID().toString();
            Long SerialNo = dataSource.GetNextSerialNo();
            String nowString = Utility.NowString();

            MenuItemsDataSource menuDataSource = new MenuItemsDataSource(this);
            menuDataSource.open();
            MenuItem menuItem = menuDataSource.getMenuItems(meal.getId());
            Category category = null;
            String categoryID = category == null ? "" : category.getDisplayKindID();
            String categoryName = category == null ? "" : category.getDisplayKindName();
            menuDataSource.close();

            // The new order gets the picked quantity and flag, and the boolean after the sale
            // price is false here, where the combo editor's parent row passes true.
            dataSource.createOrder(OrderID, menuItem.getID(), "", SerialNo,
                    meal.getBrandNo(), meal.getBrandName(), "", menuItem.getUnitTypeName(), (long) quantity,
                    "", "00000000-0000-0000-0000-000000000000", "", 0L, categoryID, categoryName,
                    menuItem.getSalePrice(), false, "", "", nowString, isOnTheHouse);

            ResourceManager.getInstance().PlaySound(this, SoundType.OrderMeal);

            if (hasFlavor) {
                // One seasoning is written per ticked flavor, each with its own random ID and
                // linked to the new order ID.
                for (MenuFlavorItem item : _menuFlavorItems) {
                    if (item.Selected) {
                        String id = UUID.randomUUID().toString();
                        dataSource2.createSeasoning(id, OrderID, 0L, "", item.FlavorID, item.FlavorName);
                    }
                }
            }
        }
        else{
            // The whole row is written so the on-the-house flag is kept with the quantity.
            Order order = dataSource.getOrderById(meal.getId());
            dataSource.updateOrder(order.getid(), order.getOrderID(), order.getMenuID(), order.getRoomNo(),
                    order.getSerialNo(), order.getBrandNo(), order.getBrandName(), order.getPinyin(),
                    order.getUnitName(), (long) quantity, order.getMemo(), order.getParentOrderID(),
                    order.getParentBrandNo(), order.getParentMealSerialNo(), order.getCategoryID(),
                    order.getCategoryName(), order.getSalePrice(), order.getIsCombo(), order.getPrintGroupID(),
                    order.getExtra(), Utility.NowString(), isOnTheHouse);
            if(hasFlavor) {
                // Seasonings are replaced as a whole: every row for the order is deleted and the
                // ticked flavors are written again, so unticking a flavor removes it.
                dataSource2.deleteSeasonings(meal.getOrderID());
                for(MenuFlavorItem item : _menuFlavorItems) {
                    if(item.Selected) {
                        String id = UUID.randomUUID().toString();
                        dataSource2.createSeasoning(id, meal.getOrderID(), 0L, "", item.FlavorID, item.FlavorName);
                    }
                }
            }
        }

        dataSource.close();
        if(hasFlavor)
            dataSource2.close();
        return true;
    }
}
