/*
 * Forwards every text change on its field to the panel's symRl_ch, dropping the event itself.
 */
package cyrono;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

class SymRlTextListener implements TextListener {
	private final Panel_gg panel;

	SymRlTextListener(Panel_gg panel){
		this.panel = panel;
	}

	public void textValueChanged(TextEvent e){
		panel.symRl_ch();
	} 
}
