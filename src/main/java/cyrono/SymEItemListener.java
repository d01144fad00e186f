/*
 * Forwards checkbox state changes to the panel's symE_sel, passing the event through unchanged.
 */
package cyrono;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SymEItemListener implements ItemListener {
	private final Panel_gg panel;

	SymEItemListener(Panel_gg panel){
		this.panel = panel;
	}

	public void itemStateChanged(ItemEvent e){
		panel.symE_sel(e);
	} 
}
