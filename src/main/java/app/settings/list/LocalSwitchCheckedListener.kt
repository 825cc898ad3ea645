package app.settings.list

import android.widget.CompoundButton

/**
 * SwitchViewHolder's switch listener. The holder hands it no item (no key to store under), so a
 * toggle changes nothing but the switch itself; no settings list holds a SwitchLocal row.
 */
class LocalSwitchCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }
}
