/*
 * Forwards every text change on its field to the panel's symZ_ch, dropping the event.
 */
package cyrono;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;

class SymZTextListener implements TextListener {
	private final Panel_gg panel;

	SymZTextListener(Panel_gg panel){
		this.panel = panel;
	}

	public void textValueChanged(TextEvent e){
		panel.symZ_ch();
	} 
}
