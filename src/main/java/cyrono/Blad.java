/*
 * Opens a non-resizable 480x140 window at (200,200) that shows the given text centered above an OK
 * button, and closes it when OK is pressed.
 */
package cyrono;

import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//komunikat o bledzie


public class Blad extends Frame
{
Button zamknij = new Button();
Label tresc = new Label();
public Blad(String s) {
    zamknij.setLabel("OK");
    zamknij.setBounds(190,90,100,30);
    this.setLayout(null);
    tresc.setBounds(40,40,400,30);
    tresc.setAlignment(Label.CENTER);

    this.setSize(480,140);
    this.setLocation(200,200);
    this.setTitle("Wystapil blad");
    this.setVisible(true);
    this.setResizable(false);
    this.setBackground(new Color(220, 220, 220));
    this.add(zamknij, null);
    this.add(tresc, null);

    tresc.setText(s);
    zamknij.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {zamknijAkcja();}
		});
}


/**
 * dispose releases the window's native resources; the Blad object holds no other state.
 */
public void zamknijAkcja() {

	this.dispose();
}
}
