package contract;

import com.shawnlin.numberpicker.NumberPicker;

/** What ShopCallback handles besides replies: a changed quantity in an option picker. */
public interface ActionHandler extends NumberPicker.OnValueChangeListener {
}
