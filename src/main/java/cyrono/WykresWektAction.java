/*
 * Forwards each action event to the panel's wykresWektAkcja; the panel reference is its only
 * state.
 */
package cyrono;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WykresWektAction implements ActionListener {
	private final Panel_gg panel;

	WykresWektAction(Panel_gg panel){
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e){
		panel.wykresWektAkcja();
	} 
}
