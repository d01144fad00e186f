/*
 * A form panel with three input groups (e, rl, z) of three complex values each. obliczAkcja parses
 * the inputs into the shared Obwod, runs Oblicz and shows i1–i3 and p1–p3. Listener classes
 * forward button presses, checkbox changes and text edits to methods here. When a group's checkbox
 * is set, its second and third fields are derived from the first. Chart windows and UstawNapiecia
 * receive the same obwod1, so they see what the last obliczAkcja stored.
 */
package cyrono;

import VisualNumerics.math.Complex;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;

public class Panel_gg extends Panel {

	Button oblicz = new Button("Oblicz");
	Button wykresWekt = new Button("Wykres wekt.");
	Button wykresCzas = new Button("Wykres");
	Button ustawNapiecia = new Button("U z wykresu");

	/**
	 * Input fields, three per group, one row per index; e2, e3, z1 and z3 start with preset texts.
	 */
	public TextField e1 = new TextField("1");
	TextField e2 = new TextField("-0,5-0,866j");
	TextField e3 = new TextField("-0,5+0,866j");
	TextField z1 = new TextField("1+0.5j");
	TextField z2 = new TextField("1");
	TextField z3 = new TextField("1+0.5j");
	TextField rl1 = new TextField();
	TextField rl2 = new TextField();
	TextField rl3 = new TextField();
	/**
	 * Output fields for obwod1's i1–i3 and p1–p3; the constructor makes them read-only, so they
	 * change only when code writes results into them.
	 */
	TextField i1 = new TextField();
	TextField i2 = new TextField();
	TextField i3 = new TextField();
	TextField p1 = new TextField();
	TextField p2 = new TextField();
	TextField p3 = new TextField();
	
	/**
	 * One checkbox per group; when set, the second and third fields of that group follow the
	 * first.
	 */
	Checkbox symE = new Checkbox("Symetryczny", false);
	Checkbox symRl = new Checkbox("Symetryczny", false);
	Checkbox symZ = new Checkbox("Symetryczny", false);

	/**
	 * Kept so the next chart request can dispose the window it replaces.
	 */
	WykresWektorowy wykresWektorowy1;
	WykresCzasowy wykresCzasowy1;
	
	/**
	 * Holds only the newest instance; ustawNapieciaAkcja does not dispose earlier ones.
	 */
	UstawNapiecia ustawNapiecia1;

	/**
	 * Shared circuit state: the panel writes inputs into it, calls Oblicz and reads results back,
	 * and the chart windows and UstawNapiecia get this same object.
	 */
	Obwod obwod1 = new Obwod(0);

	/**
	 * Places and adds every control, wires one listener per button and checkbox, then computes
	 * once so the result fields are filled from the start.
	 */
	public Panel_gg() {

		oblicz.setBounds(320,200,120,30);
		wykresWekt.setBounds(180,160,120,30);
		wykresCzas.setBounds(320,160,120,30);
		ustawNapiecia.setBounds(40,160,120,30);
		add(oblicz);
		add(wykresWekt);
		add(wykresCzas);
		add(ustawNapiecia);
		
		
		e1.setBounds(70,30,90,20);
		e2.setBounds(70,60,90,20);
		e3.setBounds(70,90,90,20);
		
		rl1.setBounds(210,30,90,20);
		rl2.setBounds(210,60,90,20);
		rl3.setBounds(210,90,90,20);

		z1.setBounds(350,30,90,20);
		z2.setBounds(350,60,90,20);
		z3.setBounds(350,90,90,20);

		i1.setBounds(70,230,90,20);
		i2.setBounds(70,260,90,20);
		i3.setBounds(70,290,90,20);
		i1.setEditable(false);
		i2.setEditable(false);
		i3.setEditable(false);

		p1.setBounds(210,230,90,20);
		p2.setBounds(210,260,90,20);
		p3.setBounds(210,290,90,20);
		p1.setEditable(false);
		p2.setEditable(false);
		p3.setEditable(false);
		
		symE.setBounds(40,120,90,20);
		symRl.setBounds(180,120,90,20);
		symZ.setBounds(320,120,90,20);
		
		add(e1); 
		add(e2); 
		add(e3); 
		add(symE); 

		add(symRl); 
		add(symZ); 
		add(rl1); 
		add(rl2); 
		add(rl3); 
		add(z1); 
		add(z2); 
		add(z3); 
		add(i1); 
		add(i2);
		add(i3); 
		add(p1); 
		add(p2); 
		add(p3); 
		
		
		oblicz.addActionListener(new ObliczAction(this));
		wykresWekt.addActionListener(new WykresWektAction(this));
		wykresCzas.addActionListener(new WykresCzasAction(this));
		ustawNapiecia.addActionListener(new UstawNapieciaAction(this));
		
		// Text listeners sit only on e1, rl1 and z1, the fields the symmetric modes copy from, so
		// with a box checked each edit there updates the other two at once.
		symE.addItemListener(new SymEItemListener(this));
		e1.addTextListener(new SymETextListener(this));
		symRl.addItemListener(new SymRlItemListener(this));
		rl1.addTextListener(new SymRlTextListener(this));
		symZ.addItemListener(new SymZItemListener(this));
		z1.addTextListener(new SymZTextListener(this));
		
		
		// The default texts are computed at once, so rewrite shows them and not zeros.
		obliczAkcja();
	}

	/**
	 * Each label baseline is its field's top plus 13 at the group's x minus 30; e.g. e1 at (70,30)
	 * gets "e1=" at (40,43).
	 */
	public void paint(Graphics g) {

		g.drawString("e1=",40,43);
		g.drawString("e2=",40,73);
		g.drawString("e3=",40,103);
		
		g.drawString("rl1=",180,43);
		g.drawString("rl2=",180,73);
		g.drawString("rl3=",180,103);
		
		g.drawString("z1=",320,43);
		g.drawString("z2=",320,73);
		g.drawString("z3=",320,103);
		
		g.drawString("i1=",40,243);
		g.drawString("i2=",40,273);
		g.drawString("i3=",40,303);

		g.drawString("p1=",180,243);
		g.drawString("p2=",180,273);
		g.drawString("p3=",180,303);

	}
	
	/**
	 * Checking locks e2 and e3 and fills them at once; unchecking unlocks them but leaves the
	 * derived values until they are edited.
	 */
	void symE_sel(ItemEvent e){
		if (symE.getState()) {
			e2.setEditable(false);
			e3.setEditable(false);
			symE_ch();
		} else {
			e2.setEditable(true);
			e3.setEditable(true);
		}
	}
	
	/**
	 * Computes e3 = e1·a and then e2 = e3·a, so e2 = e1·a·a, storing both in obwod1 and in the
	 * fields. When unchecked it does nothing, so the text listener can call it on every edit.
	 */
	void symE_ch(){
		if (symE.getState()) {
			obwod1.e3 = Complex.multiply(Fmt.str2cpl(e1.getText()), obwod1.a);
			obwod1.e2 = Complex.multiply(obwod1.e3, obwod1.a);
			e2.setText(Fmt.cpl2str(obwod1.e2));
			e3.setText(Fmt.cpl2str(obwod1.e3));
		}
	}
	
	void symRl_sel(ItemEvent e){
		if (symRl.getState()) {
			rl2.setEditable(false);
			rl3.setEditable(false);
			symRl_ch();
		} else {
			rl2.setEditable(true);
			rl3.setEditable(true);
		}
	}
	
	/**
	 * Gives rl2 and rl3 the value parsed from rl1, parsing the text once for each target.
	 */
	void symRl_ch() {
		if (symRl.getState()) {
			obwod1.rl2 = Fmt.str2cpl(rl1.getText());
			obwod1.rl3 = Fmt.str2cpl(rl1.getText());
			rl2.setText(Fmt.cpl2str(obwod1.rl2));
			rl3.setText(Fmt.cpl2str(obwod1.rl3));
		}
	}
	
	void symZ_sel(ItemEvent e){
		if (symZ.getState()) {
			z2.setEditable(false);
			z3.setEditable(false);
			symZ_ch();
		} else {
			z2.setEditable(true);
			z3.setEditable(true);
		}
	}
	
	/**
	 * Same pattern as symRl_ch for the z group: z2 and z3 get the value parsed from z1.
	 */
	void symZ_ch() {
		if (symZ.getState()) {
			obwod1.z2 = Fmt.str2cpl(z1.getText());
			obwod1.z3 = Fmt.str2cpl(z1.getText());
			z2.setText(Fmt.cpl2str(obwod1.z2));
			z3.setText(Fmt.cpl2str(obwod1.z3));
		}
	}

	/**
	 * Writes obwod1's e, rl, z and i values into the fields; p1–p3 are left as they are.
	 */
	void rewrite(){
		e1.setText(Fmt.cpl2str(obwod1.e1));
		e2.setText(Fmt.cpl2str(obwod1.e2));
		e3.setText(Fmt.cpl2str(obwod1.e3));

		rl1.setText(Fmt.cpl2str(obwod1.rl1));
		rl2.setText(Fmt.cpl2str(obwod1.rl2));
		rl3.setText(Fmt.cpl2str(obwod1.rl3));

		z1.setText(Fmt.cpl2str(obwod1.z1));
		z2.setText(Fmt.cpl2str(obwod1.z2));
		z3.setText(Fmt.cpl2str(obwod1.z3));

		i1.setText(Fmt.cpl2str(obwod1.i1));
		i2.setText(Fmt.cpl2str(obwod1.i2));
		i3.setText(Fmt.cpl2str(obwod1.i3));
	}
	
	
	/**
	 * All nine inputs are read into obwod1 first, because Oblicz works on obwod1's values and not
	 * on the field texts.
	 */
	void obliczAkcja(){
		obwod1.e1 = Fmt.str2cpl(e1.getText());
		obwod1.e2 = Fmt.str2cpl(e2.getText());
		obwod1.e3 = Fmt.str2cpl(e3.getText());
		obwod1.rl1 = Fmt.str2cpl(rl1.getText());
		obwod1.rl2 = Fmt.str2cpl(rl2.getText());
		obwod1.rl3 = Fmt.str2cpl(rl3.getText());
		obwod1.z1 = Fmt.str2cpl(z1.getText());
		obwod1.z2 = Fmt.str2cpl(z2.getText());
		obwod1.z3 = Fmt.str2cpl(z3.getText());
		
		// Each input is passed through str2cpl and back through cpl2str, so the field shows the
		// form cpl2str gives for the value obwod1 just received; the preset e2 text, for example,
		// is replaced this way.
		e1.setText(Fmt.cpl2str(Fmt.str2cpl(e1.getText())));
		e2.setText(Fmt.cpl2str(Fmt.str2cpl(e2.getText())));
		e3.setText(Fmt.cpl2str(Fmt.str2cpl(e3.getText())));
		
		rl1.setText(Fmt.cpl2str(Fmt.str2cpl(rl1.getText())));
		rl2.setText(Fmt.cpl2str(Fmt.str2cpl(rl2.getText())));
		rl3.setText(Fmt.cpl2str(Fmt.str2cpl(rl3.getText())));

		z1.setText(Fmt.cpl2str(Fmt.str2cpl(z1.getText())));
		z2.setText(Fmt.cpl2str(Fmt.str2cpl(z2.getText())));
		z3.setText(Fmt.cpl2str(Fmt.str2cpl(z3.getText())));

		// i1–i3 and p1–p3 are read from obwod1 only after Oblicz has run on the new inputs.
		obwod1.Oblicz();

		i1.setText(Fmt.cpl2str(obwod1.i1));
		i2.setText(Fmt.cpl2str(obwod1.i2));
		i3.setText(Fmt.cpl2str(obwod1.i3));
		
		p1.setText(Fmt.cpl2str(obwod1.p1));
		p2.setText(Fmt.cpl2str(obwod1.p2));
		p3.setText(Fmt.cpl2str(obwod1.p3));
	}

	/**
	 * Recomputes first so the chart gets the current values, then disposes any open vector chart
	 * so only one is shown.
	 */
	void wykresWektAkcja(){
		obliczAkcja();
		if (wykresWektorowy1 != null){
			wykresWektorowy1.dispose();
		}
		wykresWektorowy1 = new WykresWektorowy(obwod1);
	}

	void wykresCzasAkcja(){
		obliczAkcja();
		if (wykresCzasowy1 != null){
			wykresCzasowy1.dispose();
		}
		// The TextField passed here is created on the spot with "50" and never added to the panel.
		wykresCzasowy1 = new WykresCzasowy(obwod1, new TextField("50"));
	}
	
	void ustawNapieciaAkcja(){
		// Gets this panel as well as obwod1, unlike the chart windows, which get obwod1 alone.
		ustawNapiecia1 = new UstawNapiecia(obwod1 , this);
	}

}
