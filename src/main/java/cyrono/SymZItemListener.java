/*
 * Forwards checkbox state changes to the panel's symZ_sel, passing the event through unchanged.
 */
package cyrono;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SymZItemListener implements ItemListener {
	private final Panel_gg panel;

	SymZItemListener(Panel_gg panel){
		this.panel = panel;
	}

	public void itemStateChanged(ItemEvent e){
		panel.symZ_sel(e);
	} 
}
