/*
 * Forwards each action event to the panel's ustawNapieciaAkcja; the stored panel is its only
 * state.
 */
package cyrono;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UstawNapieciaAction implements ActionListener {
	private final Panel_gg panel;

	UstawNapieciaAction(Panel_gg panel){
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e){
		panel.ustawNapieciaAkcja();
	} 
}
