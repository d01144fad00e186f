/*
 * Draws a three-phase circuit diagram with three sources, three loads and an optional neutral
 * branch, and lets the user edit source and load values in two pop-up panels. The text fields are
 * the master copy of every input: obliczAkcja parses them into the shared obwod1 model, checks
 * them with sprawdzParam, runs Obwod.Oblicz and then rewrite writes all values back to the fields
 * and labels. Every result view (vector chart, time chart, results panel, power panel) first runs
 * obliczAkcja and then gets the same obwod1. Clicking a source or load label opens an editor, and
 * clicking the panel background closes both editors through aktualizujWartosci. In R/L/C mode,
 * load impedances are rebuilt from R, L, C and f through Fmt.odb2str.
 */
package cyrono;

import VisualNumerics.math.Complex;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class Panel_gz extends Panel {
	/**
	 * Single model shared by every result view; its inputs are overwritten from the text fields
	 * each time obliczAkcja runs, and the same reference is passed to the charts and panels.
	 */
	Obwod obwod1;
	Button oblicz=new Button("Oblicz"), wykresWekt=new Button("Wykres wekt."),
		wykresCzas=new Button("Wykres"), pomiarP=new Button("Pomiar mocy"),
		ustawNapiecia=new Button("U z wykresu"),
		edycjaZrodlaOK=new Button("OK"), edycjaOdbiornikaOK=new Button("OK");
	/**
	 * Both editor panels use a null layout, so their children appear only where setBounds places
	 * them.
	 */
	Panel edycjaZrodla=new Panel(null), edycjaOdbiornika=new Panel(null);
	/**
	 * The power panel and the results panel use the same bounds and start hidden; each is filled
	 * through aktywuj only after a successful calculation.
	 */
	PomiarMocy pomiarMocy=new PomiarMocy();
	ObwodWyniki obwodWyniki=new ObwodWyniki();
	Label le1=new Label("E1=1", Label.RIGHT), le2=new Label("E2=-0,5-0,866j"),
		le3=new Label("E3=-0,5+0,866j", Label.CENTER);
	/**
	 * These fields hold the source values that are parsed; the le1 to le3 labels are captions
	 * rebuilt from them by aktualizujWartosci and rewrite.
	 */
	TextField e1=new TextField("1"), e2=new TextField("-0,5-0,866j"),
			e3=new TextField("-0,5+0,866j");
	Label lz1=new Label("Z1=1+0,5j"), lz2=new Label("Z2=1"),
		lz3=new Label("Z3=1+0.5j", Label.RIGHT);
	TextField z1=new TextField("1+0.5j"), z2=new TextField("1"), z3=new TextField("1+0.5j"),
		rl0=new TextField("0"), f=new TextField("50");
	Label lrl0=new Label("Zn=0", Label.CENTER), 
		li1=new Label("I1=", Label.CENTER), li2=new Label("I2=", Label.CENTER),
		li3=new Label("I3=", Label.CENTER);
	/**
	 * i1 to i3 receive the calculated values in rewrite; the li labels show the same values as
	 * captions on the diagram.
	 */
	TextField i1=new TextField(), i2=new TextField(), i3=new TextField(),
		p1=new TextField(), p2=new TextField(), p3=new TextField();
	Label e1_=new Label("E1="), e2_=new Label("E2="), e3_=new Label("E3="),
		z1_=new Label("Z1="), z2_=new Label("Z2="), z3_=new Label("Z3="),
		r1_=new Label("R1="), r2_=new Label("R2="), r3_=new Label("R3="),
		l1_=new Label("L1="), l2_=new Label("L2="), l3_=new Label("L3="),
		c1_=new Label("C1="), c2_=new Label("C2="), c3_=new Label("C3="),
		zn_=new Label("Zn="), rn_=new Label("Rn="), ln_=new Label("Ln="), 
		cn_=new Label("Cn="), f_=new Label("f=");
	/**
	 * R, L and C inputs for each phase and for the neutral; they stay read-only while "Tylko Z" is
	 * checked, and any edit rebuilds the Z fields through edycjaOdbiornikaCh.
	 */
	TextField tr1=new TextField(), tr2=new TextField(), tr3=new TextField(), 
		tl1=new TextField(), tl2=new TextField(), tl3=new TextField(), 
		tc1=new TextField(), tc2=new TextField(), tc3=new TextField(),
		trn=new TextField(), tln=new TextField(), tcn=new TextField();
	Button symE=new Button(), symZ=new Button();
	/**
	 * pZero starts checked, so the neutral fields and branch are shown at start; edycjaOdbiornikaZ
	 * starts checked, so direct Z entry is the initial mode.
	 */
	Checkbox pZero=new Checkbox("", true), 
		edycjaOdbiornikaZ=new Checkbox("Tylko Z", true);
	/**
	 * Chart windows are kept so that the next button click can dispose the previous window before
	 * opening a new one.
	 */
	WykresWektorowy wykresWektorowy1;
	WykresCzasowy wykresCzasowy1;
	UstawNapiecia ustawNapiecia1;
	
	public Panel_gz() {
		// The model must exist before the listeners and the obliczAkcja call at the end of the
		// constructor can use it.
		obwod1=new Obwod(1);

		// inicjalizacja panelu do edycji zrodla
		edycjaZrodla.setBounds(10, 80, 215, 230);
		edycjaZrodla.setBackground(new Color(255,255,230));
		edycjaZrodla.setVisible(false);
		// Editor contents are built before the editor panel is added; it stays hidden until a
		// label is clicked.
		edycjaZrodlaInit();
		add(edycjaZrodla);
			
		// inicjalizacja panelu do edycji odbiornika
		edycjaOdbiornika.setBounds(300, 50, 255, 290);
		edycjaOdbiornika.setBackground(new Color(255,255,230));
		edycjaOdbiornika.setVisible(false);
		edycjaOdbiornikaInit();
		add(edycjaOdbiornika);
		
		// inicjalizacja przyciskow (gorny rzad) 
		oblicz.setBounds(20, 20, 100, 20); add(oblicz);
		wykresWekt.setBounds(140, 20, 100, 20); add(wykresWekt);
		wykresCzas.setBounds(260, 20, 100, 20); add(wykresCzas);
		pomiarP.setBounds(380, 20, 100, 20); add(pomiarP);
		
		//panel PomiarMocy
		pomiarMocy.setBounds(0, 60, 592, 300);
		pomiarMocy.setBackground(new Color(240,240,240));
		pomiarMocy.setVisible(false);
		add(pomiarMocy);
		obwodWyniki.setBounds(0, 60, 592, 300);
		obwodWyniki.setBackground(new Color(240,240,240));
		obwodWyniki.setVisible(false);
		add(obwodWyniki);
		
		// inicjalizacja przyciskow (dolny rzad) 
		symE.setBounds(60, 340, 140, 20); symE.setLabel("\u0179r\u00f3d\u0142o symetryczne"); 
			add(symE);
		pZero.setBounds(220, 340, 120, 20); pZero.setLabel("Przew\u00f3d zerowy");
			add(pZero);
		symZ.setBounds(340, 340, 160, 20); symZ.setLabel("Odbiornik symetryczny");
			add(symZ);
		
		// inicjalizacja etykiet i innych komponentów stalych
		le1.setBounds(0, 90, 110, 20);
		le2.setBounds(195, 220, 110, 20);
		le3.setBounds(0, 180, 110, 20);
		add(le1); add(le2); add(le3);
		lz1.setBounds(445, 130, 110, 20);
		lz2.setBounds(470, 200, 110, 20);
		lz3.setBounds(280, 205, 110, 20);
		add(lz1); add(lz2); add(lz3);
		lrl0.setBounds(230, 145, 95, 20);
		add(lrl0);
		li1.setBounds(210, 55, 125, 20);
		li2.setBounds(330, 310, 125, 20);
		li3.setBounds(35, 290, 125, 20);
		add(li1); add(li2); add(li3);
		
		// Each source label shows a crosshair while the pointer is over it, and pressing it swaps
		// the three source labels for the source editor.
		le1.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
			}
			public void mouseExited(MouseEvent e) {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			public void mousePressed(MouseEvent e) { edycjaZrodlaAkcja(true); }

		});
		le2.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
			}
			public void mouseExited(MouseEvent e) {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			public void mousePressed(MouseEvent e) { edycjaZrodlaAkcja(true); }
		});
		le3.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
			}
			public void mouseExited(MouseEvent e) {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			public void mousePressed(MouseEvent e) { edycjaZrodlaAkcja(true); }
		});
		// The load labels and the neutral label all open the same load editor, which holds both Z
		// and R/L/C inputs.
		lz1.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
			}
			public void mouseExited(MouseEvent e) {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			public void mousePressed(MouseEvent e) { edycjaOdbiornikaAkcja(true); }
		});
		lz2.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
			}
			public void mouseExited(MouseEvent e) {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			public void mousePressed(MouseEvent e) { edycjaOdbiornikaAkcja(true); }
		});
		lz3.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
			}
			public void mouseExited(MouseEvent e) {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			public void mousePressed(MouseEvent e) { edycjaOdbiornikaAkcja(true); }
		});
		lrl0.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
			}
			public void mouseExited(MouseEvent e) {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			public void mousePressed(MouseEvent e) { edycjaOdbiornikaAkcja(true); }
		});

		// A press on the bare panel commits both editors: it refreshes the captions from the text
		// and hides the editor panels, but it does not recalculate. The coordinates are printed to
		// the console.
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e)	{
				aktualizujWartosci();
				System.out.print(e.getX()+" ");
				System.out.println(e.getY());
			}
			public void mouseReleased(MouseEvent e) {
				System.out.print(e.getX()+" ");
				System.out.println(e.getY());
			}
		});
		// The top-row buttons each recalculate first and open their view only when the input
		// passes validation.
		oblicz.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { obwodWynikiAkcja(); }
		});
		wykresWekt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { wykresWektAkcja(); }
		});
		wykresCzas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { wykresCzasAkcja(); }
		});
		pomiarP.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { pomiarMocyAkcja(); }
		});
		ustawNapiecia.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { ustawNapieciaAkcja(); }
		});
		
		// The symmetry buttons pass null because neither handler reads its event argument.
		symE.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { symE_sel(null); }
		});
		symZ.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { symZ_sel(null); }
		});
		// Sets the model type to 1 with the neutral and to 0 without it, shows or hides every
		// neutral input and caption to match, and repaints so paint adds or drops the neutral
		// branch.
		pZero.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				obwod1.typ=pZero.getState()?1:0;
				rl0.setVisible(pZero.getState());
				zn_.setVisible(pZero.getState());
				trn.setVisible(pZero.getState());
				tln.setVisible(pZero.getState());
				tcn.setVisible(pZero.getState());
				rn_.setVisible(pZero.getState());
				ln_.setVisible(pZero.getState());
				cn_.setVisible(pZero.getState());
				lrl0.setVisible(pZero.getState());
				
				repaint();
			}
		});
		// An initial calculation fills the current fields and labels at start-up; if validation
		// fails, the initial label text stays.
		obliczAkcja();
	}

	/**
	 * Sources are drawn between the common node (120,200) and three terminals, and loads between
	 * (430,200) and three terminals. The wires then join each source terminal to its load
	 * terminal. In Z mode a load is drawn from its parsed complex value; otherwise it is drawn
	 * from its R, L and C fields.
	 */
	public void paint(Graphics g) {
		
		Elem.drawE(g, 120, 200, 120, 80);
		Elem.drawE(g, 120, 200, 20, 260);
		Elem.drawE(g, 120, 200, 220, 260);
		if(edycjaOdbiornikaZ.getState()) {
			Elem.drawOdb(g, Fmt.str2cpl(z1.getText()), 430, 200, 430, 80);
			Elem.drawOdb(g, Fmt.str2cpl(z2.getText()), 430, 200, 530, 260);
			Elem.drawOdb(g, Fmt.str2cpl(z3.getText()), 430, 200, 330, 260);
		}
		else {
			Elem.drawOdb(g, tr1, tl1, tc1, 430, 200, 430, 80);
			Elem.drawOdb(g, tr2, tl2, tc2, 430, 200, 530, 260);
			Elem.drawOdb(g, tr3, tl3, tc3, 430, 200, 330, 260);
		}
		
		g.drawLine(120, 80, 430, 80);
		g.drawLine(20, 260, 20, 280);
		g.drawLine(20, 280, 330, 280);
		g.drawLine(330, 280, 330, 260);
		g.drawLine(220, 260, 220, 300);
		g.drawLine(220, 300, 530, 300);
		g.drawLine(530, 300, 530, 260);

		// The neutral element is drawn only with pZero checked, as a link between the two star
		// points through (210,180) and (340,180).
		if(pZero.getState()) {
			g.drawLine(120, 200, 210, 180);
			g.drawLine(340, 180, 430, 200);
			if(edycjaOdbiornikaZ.getState()) {
				Elem.drawOdb(g, Fmt.str2cpl(rl0.getText()), 210, 180, 340, 180);
				System.out.println(Fmt.cpl2str(Fmt.str2cpl(rl0.getText())));
			}
			else
				Elem.drawOdb(g, trn, tln, tcn, 210, 180, 340, 180);
		}

		// Fixed arrowheads on the three phase wires mark the direction of each current.
		g.drawLine(275, 80, 270, 75);//strzalki pradow
		g.drawLine(275, 80, 270, 85);
		g.drawLine(95, 280, 90, 275);
		g.drawLine(95, 280, 90, 285);
		g.drawLine(395, 300, 390, 305);
		g.drawLine(395, 300, 390, 295);
	}
	
	void symE_key(KeyEvent e) {
		
	}
	
	/**
	 * Builds a symmetric set from E1 alone: E3 = E1·a, then E2 = E3·a, so E2 = E1·a·a. For E1 = 1
	 * this gives E3 = a and E2 = a·a. Only E2 and E3 change in the fields and labels; E1 is kept
	 * as typed, and the next obliczAkcja reads the rewritten text back into the model.
	 */
	void symE_sel(ItemEvent e) {
		obwod1.e3=Complex.multiply(Fmt.str2cpl(e1.getText()), obwod1.a);
		obwod1.e2=Complex.multiply(obwod1.e3, obwod1.a);
		e2.setText(Fmt.cpl2str(obwod1.e2));
		e3.setText(Fmt.cpl2str(obwod1.e3));
		le2.setText("E2="+Fmt.cpl2str(obwod1.e2));
		le3.setText("E3="+Fmt.cpl2str(obwod1.e3));
	}
	
	/**
	 * Copies Z1 into Z2 and Z3 in the model, fields and labels. In R/L/C mode it also copies phase
	 * 1's R, L and C text so those inputs agree with the copied impedance.
	 */
	void symZ_sel(ItemEvent e) {
		obwod1.z2=Fmt.str2cpl(z1.getText());
		obwod1.z3=Fmt.str2cpl(z1.getText());
		z2.setText(Fmt.cpl2str(obwod1.z2));
		z3.setText(Fmt.cpl2str(obwod1.z3));
		lz2.setText("Z2="+Fmt.cpl2str(obwod1.z2));
		lz3.setText("Z3="+Fmt.cpl2str(obwod1.z3));
		if(!edycjaOdbiornikaZ.getState()) {
			tr2.setText(tr1.getText());
			tr3.setText(tr1.getText());
			tl2.setText(tl1.getText());
			tl3.setText(tl1.getText());
			tc2.setText(tc1.getText());
			tc3.setText(tc1.getText());
		}
		repaint();
	}
	
	void symZ_key(KeyEvent e) {
		
	}
	
	/**
	 * Writes every model value back through Fmt.cpl2str, which puts the typed input into the
	 * formatter's form and shows the new currents. It then repaints the two result panels so they
	 * show the updated model.
	 */
	void rewrite() {
		e1.setText(Fmt.cpl2str(obwod1.e1));
		e2.setText(Fmt.cpl2str(obwod1.e2));
		e3.setText(Fmt.cpl2str(obwod1.e3));
		le1.setText("E1="+Fmt.cpl2str(obwod1.e1));
		le2.setText("E2="+Fmt.cpl2str(obwod1.e2));
		le3.setText("E3="+Fmt.cpl2str(obwod1.e3));
		rl0.setText(Fmt.cpl2str(obwod1.rl0));
		lrl0.setText("Zn="+Fmt.cpl2str(obwod1.rl0));
		z1.setText(Fmt.cpl2str(obwod1.z1));
		z2.setText(Fmt.cpl2str(obwod1.z2));
		z3.setText(Fmt.cpl2str(obwod1.z3));
		lz1.setText("Z1="+Fmt.cpl2str(obwod1.z1));
		lz2.setText("Z2="+Fmt.cpl2str(obwod1.z2));
		lz3.setText("Z3="+Fmt.cpl2str(obwod1.z3));
		i1.setText(Fmt.cpl2str(obwod1.i1));
		i2.setText(Fmt.cpl2str(obwod1.i2));
		i3.setText(Fmt.cpl2str(obwod1.i3));
		li1.setText("I1="+Fmt.cpl2str(obwod1.i1));
		li2.setText("I2="+Fmt.cpl2str(obwod1.i2));
		li3.setText("I3="+Fmt.cpl2str(obwod1.i3));
		
		obwodWyniki.repaint();
		pomiarMocy.repaint();
	}

	/**
	 * Returns true when validation fails, and callers then stop; it returns false after a
	 * successful calculation. All fields are parsed before the check, so sprawdzParam sees the
	 * current text, and on failure the model keeps those new inputs without new results.
	 */
	boolean obliczAkcja() {
		obwod1.e1=Fmt.str2cpl(e1.getText());
		obwod1.e2=Fmt.str2cpl(e2.getText());
		obwod1.e3=Fmt.str2cpl(e3.getText());
		obwod1.rl0=Fmt.str2cpl(rl0.getText());
		obwod1.z1=Fmt.str2cpl(z1.getText());
		obwod1.z2=Fmt.str2cpl(z2.getText());
		obwod1.z3=Fmt.str2cpl(z3.getText());
		if(sprawdzParam()) return true;
		obwod1.Oblicz();
		rewrite();
		return false;
	}
	
	/**
	 * Counts loads whose magnitude is below Obwod.eps as shorts and stops at the first rule
	 * broken: a short with the neutral present and a near-zero neutral, more than one short, all
	 * three sources near zero, or any negative resistance. For example, z1 = 0 with typ 1 and rl0
	 * = 0 fails the first rule; z1 = z2 = 0 with typ 0 fails the second.
	 */
	boolean sprawdzParam() {
		int nz=0;
		if(Complex.abs(obwod1.z1)<Obwod.eps) nz++;
		if(Complex.abs(obwod1.z2)<Obwod.eps) nz++;
		if(Complex.abs(obwod1.z3)<Obwod.eps) nz++;
		if(nz>0 && obwod1.typ==1 && Complex.abs(obwod1.rl0)<Obwod.eps) {
			new Blad("Zwarcie w fazie nie moze istniec przy zwarciu w przew. zerowym!");
			return true;
		}
		if(nz>1) {
			new Blad("Zwarcie moze wystepowac conajwyzej w jednej fazie!");
			return true;
		}
		if(Complex.abs(obwod1.e1)<Obwod.eps && Complex.abs(obwod1.e2)<Obwod.eps
				&& Complex.abs(obwod1.e3)<Obwod.eps) {
			new Blad("Wartosci wszystkich wymuszen sa zerowe!");
			return true;
		}
		// The neutral resistance is checked even when pZero is off, because rl0 is always parsed.
		if(obwod1.z1.re<0 || obwod1.z2.re<0 || obwod1.z3.re<0 || obwod1.rl0.re<0) {
			new Blad("Rezystancja nie moze byc ujemna!");
			return true;
		}
		return false;
	}
	
	/**
	 * Recalculates, then replaces any open vector chart, so only the latest one stays open.
	 */
	void wykresWektAkcja() {
		if(obliczAkcja()) return;
		if(wykresWektorowy1!=null) wykresWektorowy1.dispose();
		wykresWektorowy1=new WykresWektorowy(obwod1);
	}
	
	/**
	 * The time chart gets the frequency field itself rather than a parsed number.
	 */
	void wykresCzasAkcja() {
		if(obliczAkcja()) return;
		if(wykresCzasowy1!=null) wykresCzasowy1.dispose();
		wykresCzasowy1=new WykresCzasowy(obwod1, f);
	}
	
	/**
	 * Opens the voltage dialog without recalculating, passing the model as last computed and this
	 * panel.
	 */
	void ustawNapieciaAkcja() {
		ustawNapiecia1=new UstawNapiecia(obwod1, this);
	}
	
	/**
	 * Normalizes each caption by parsing and reformatting its field, then shows the labels and
	 * hides both editors. The neutral caption is shown only with pZero checked. The model is not
	 * touched; the next calculation happens on a button press.
	 */
	void aktualizujWartosci() {
		le1.setText("E1="+Fmt.cpl2str(Fmt.str2cpl(e1.getText())));
		le2.setText("E2="+Fmt.cpl2str(Fmt.str2cpl(e2.getText())));
		le3.setText("E3="+Fmt.cpl2str(Fmt.str2cpl(e3.getText())));
		le1.setVisible(true);
		le2.setVisible(true);
		le3.setVisible(true);
		edycjaZrodlaAkcja(false);
		lz1.setText("Z1="+Fmt.cpl2str(Fmt.str2cpl(z1.getText())));
		lz2.setText("Z2="+Fmt.cpl2str(Fmt.str2cpl(z2.getText())));
		lz3.setText("Z3="+Fmt.cpl2str(Fmt.str2cpl(z3.getText())));
		lz1.setVisible(true);
		lz2.setVisible(true);
		lz3.setVisible(true);
		edycjaOdbiornikaAkcja(false);
		lrl0.setText("Zn="+Fmt.cpl2str(Fmt.str2cpl(rl0.getText())));
		lrl0.setVisible(pZero.getState());
		repaint();
	}
	
	/**
	 * The editor panel covers the labels' area, so the labels are hidden whenever the editor is
	 * shown and shown again when it hides.
	 */
	void edycjaZrodlaAkcja(boolean e) {
		le1.setVisible(!e);
		le2.setVisible(!e);
		le3.setVisible(!e);
		edycjaZrodla.setVisible(e);
	}
	
	void edycjaOdbiornikaAkcja(boolean e) {
		lz1.setVisible(!e);
		lz2.setVisible(!e);
		lz3.setVisible(!e);
		edycjaOdbiornika.setVisible(e);
	}
	
	void pomiarMocyAkcja() {
		if(obliczAkcja()) return;
		pomiarMocy.aktywuj(obwod1);
	}
	
	void obwodWynikiAkcja() {
		if(obliczAkcja()) return;
		obwodWyniki.aktywuj(obwod1);
	}
	
	/**
	 * The frequency field sits in the source editor, but it also feeds the R/L/C conversion and
	 * the time chart.
	 */
	void edycjaZrodlaInit() {
		e1.setBounds(60, 20, 100, 20);
		e2.setBounds(60, 50, 100, 20);
		e3.setBounds(60, 80, 100, 20);
		f.setBounds(60, 110, 100, 20);
		edycjaZrodla.add(e1);
		edycjaZrodla.add(e2);
		edycjaZrodla.add(e3);
		edycjaZrodla.add(f);
		
		e1_.setBounds(20, 20, 30, 20); 
		e2_.setBounds(20, 50, 30, 20); 
		e3_.setBounds(20, 80, 30, 20); 
		f_.setBounds(20, 110, 30, 20); 
		edycjaZrodla.add(e1_);
		edycjaZrodla.add(e2_);
		edycjaZrodla.add(e3_);
		edycjaZrodla.add(f_);
		
		// This button opens the voltage dialog through ustawNapieciaAkcja; OK below commits the
		// source editor in the same way as a background click.
		ustawNapiecia.setBounds(40, 140, 135, 20); ustawNapiecia.setLabel("Ustaw napiecia");
		edycjaZrodla.add(ustawNapiecia);
		edycjaZrodlaOK.setBounds(40, 170, 135, 30); edycjaZrodlaOK.setLabel("OK");
		edycjaZrodla.add(edycjaZrodlaOK);
		
		edycjaZrodlaOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { aktualizujWartosci(); }
		});
		
		
	}
	
	/**
	 * Lays out the load editor with the R/L/C grid on top (one row per phase and one for the
	 * neutral) and the Z fields below.
	 */
	void edycjaOdbiornikaInit() {

		z1.setBounds(140, 150, 100, 20);
		z2.setBounds(140, 180, 100, 20);
		z3.setBounds(140, 210, 100, 20);
		rl0.setBounds(140, 240, 100, 20);
		z1_.setBounds(115, 150, 30, 20);
		z2_.setBounds(115, 180, 30, 20);
		z3_.setBounds(115, 210, 30, 20);
		zn_.setBounds(115, 240, 30, 20);
		
		tr1.setBounds(30, 20, 50, 20);
		tr2.setBounds(30, 50, 50, 20);
		tr3.setBounds(30, 80, 50, 20);
		trn.setBounds(30, 110, 50, 20);
		tl1.setBounds(110, 20, 50, 20);
		tl2.setBounds(110, 50, 50, 20);
		tl3.setBounds(110, 80, 50, 20);
		tln.setBounds(110, 110, 50, 20);
		tc1.setBounds(190, 20, 50, 20);
		tc2.setBounds(190, 50, 50, 20);
		tc3.setBounds(190, 80, 50, 20);
		tcn.setBounds(190, 110, 50, 20);
		r1_.setBounds(5, 20, 30, 20);
		r2_.setBounds(5, 50, 30, 20);
		r3_.setBounds(5, 80, 30, 20);
		rn_.setBounds(5, 110, 30, 20);
		l1_.setBounds(85, 20, 30, 20);
		l2_.setBounds(85, 50, 30, 20);
		l3_.setBounds(85, 80, 30, 20);
		ln_.setBounds(85, 110, 30, 20);
		c1_.setBounds(165, 20, 30, 20);
		c2_.setBounds(165, 50, 30, 20);
		c3_.setBounds(165, 80, 30, 20);
		cn_.setBounds(165, 110, 30, 20);
		
		edycjaOdbiornikaZ.setBounds(15, 180, 80, 20);
		edycjaOdbiornikaOK.setBounds(80, 270, 95, 15);
		edycjaOdbiornika.add(z1);
		edycjaOdbiornika.add(z2);
		edycjaOdbiornika.add(z3);
		edycjaOdbiornika.add(rl0);
		edycjaOdbiornika.add(z1_);
		edycjaOdbiornika.add(z2_);
		edycjaOdbiornika.add(z3_);
		edycjaOdbiornika.add(zn_);
		edycjaOdbiornika.add(tr1);
		edycjaOdbiornika.add(tr2);
		edycjaOdbiornika.add(tr3);
		edycjaOdbiornika.add(trn);
		edycjaOdbiornika.add(tl1);
		edycjaOdbiornika.add(tl2);
		edycjaOdbiornika.add(tl3);
		edycjaOdbiornika.add(tln);
		edycjaOdbiornika.add(tc1);
		edycjaOdbiornika.add(tc2);
		edycjaOdbiornika.add(tc3);
		edycjaOdbiornika.add(tcn);
		edycjaOdbiornika.add(r1_);
		edycjaOdbiornika.add(r2_);
		edycjaOdbiornika.add(r3_);
		edycjaOdbiornika.add(rn_);
		edycjaOdbiornika.add(l1_);
		edycjaOdbiornika.add(l2_);
		edycjaOdbiornika.add(l3_);
		edycjaOdbiornika.add(ln_);
		edycjaOdbiornika.add(c1_);
		edycjaOdbiornika.add(c2_);
		edycjaOdbiornika.add(c3_);
		edycjaOdbiornika.add(cn_);
		edycjaOdbiornika.add(edycjaOdbiornikaZ);
		edycjaOdbiornika.add(edycjaOdbiornikaOK);
		
		// R/L/C fields start read-only to match the initially checked "Tylko Z" box; its listener
		// changes this later.
		tr1.setEditable(false);
		tr2.setEditable(false);
		tr3.setEditable(false);
		trn.setEditable(false);
		tl1.setEditable(false);
		tl2.setEditable(false);
		tl3.setEditable(false);
		tln.setEditable(false);
		tc1.setEditable(false);
		tc2.setEditable(false);
		tc3.setEditable(false);
		tcn.setEditable(false);
		
		// Any change to an R, L or C field rebuilds the Z text, and edycjaOdbiornikaCh ignores the
		// change while in Z mode.
		tr1.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) { edycjaOdbiornikaCh(); }
		});
		tl1.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) { edycjaOdbiornikaCh(); }
		});
		tc1.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) { edycjaOdbiornikaCh(); }
		});
		tr2.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) { edycjaOdbiornikaCh(); }
		});
		tl2.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) { edycjaOdbiornikaCh(); }
		});
		tc2.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) { edycjaOdbiornikaCh(); }
		});
		tr3.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) { edycjaOdbiornikaCh(); }
		});
		tl3.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) { edycjaOdbiornikaCh(); }
		});
		tc3.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) { edycjaOdbiornikaCh(); }
		});
		trn.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) { edycjaOdbiornikaCh(); }
		});
		tln.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) { edycjaOdbiornikaCh(); }
		});
		tcn.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) { edycjaOdbiornikaCh(); }
		});
		// A new frequency also rebuilds the Z text, because reactances depend on it.
		f.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) { edycjaOdbiornikaCh(); }
		});
		
		edycjaOdbiornikaOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { aktualizujWartosci(); }
		});
		// Exactly one input set is editable at a time: the Z fields when checked, the R/L/C fields
		// when unchecked.
		edycjaOdbiornikaZ.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				boolean ed=edycjaOdbiornikaZ.getState();
				tr1.setEditable(!ed);
				tr2.setEditable(!ed);
				tr3.setEditable(!ed);
				trn.setEditable(!ed);
				tl1.setEditable(!ed);
				tl2.setEditable(!ed);
				tl3.setEditable(!ed);
				tln.setEditable(!ed);
				tc1.setEditable(!ed);
				tc2.setEditable(!ed);
				tc3.setEditable(!ed);
				tcn.setEditable(!ed);
				z1.setEditable(ed);
				z2.setEditable(ed);
				z3.setEditable(ed);
				rl0.setEditable(ed);
			}
		});
	}
	
	/**
	 * Only in R/L/C mode, overwrites the three load fields and the neutral field with Fmt.odb2str
	 * of that row's R, L, C and the frequency. In Z mode it does nothing, so typed impedances are
	 * not replaced.
	 */
	void edycjaOdbiornikaCh() {
		if(!edycjaOdbiornikaZ.getState()) {
			z1.setText(Fmt.odb2str(tr1, tl1, tc1, f));
			z2.setText(Fmt.odb2str(tr2, tl2, tc2, f));
			z3.setText(Fmt.odb2str(tr3, tl3, tc3, f));
			rl0.setText(Fmt.odb2str(trn, tln, tcn, f));
		}
	}
}
