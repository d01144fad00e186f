/*
 * Forwards checkbox state changes to the panel's symRl_sel, passing the event through unchanged.
 */
package cyrono;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SymRlItemListener implements ItemListener {
	private final Panel_gg panel;

	SymRlItemListener(Panel_gg panel){
		this.panel = panel;
	}

	public void itemStateChanged(ItemEvent e){
		panel.symRl_sel(e);
	} 
}
