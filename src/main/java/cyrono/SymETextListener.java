/*
 * Forwards every text change on its field to the panel's symE_ch, dropping the event.
 */
package cyrono;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

class SymETextListener implements TextListener {
	private final Panel_gg panel;

	SymETextListener(Panel_gg panel){
		this.panel = panel;
	}

	public void textValueChanged(TextEvent e){
		panel.symE_ch();
	} 
}
