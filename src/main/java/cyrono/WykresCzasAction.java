/*
 * Forwards each action event to the panel's wykresCzasAkcja; the panel reference is its only
 * state.
 */
package cyrono;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WykresCzasAction implements ActionListener {
	private final Panel_gg panel;

	WykresCzasAction(Panel_gg panel){
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e){
		panel.wykresCzasAkcja();
	} 
}
