/*
 * Forwards each action event to the panel's obliczAkcja; the panel reference is its only state.
 */
package cyrono;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ObliczAction implements ActionListener {
	private final Panel_gg panel;

	ObliczAction(Panel_gg panel){
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e){
		panel.obliczAkcja();
	} 
}
