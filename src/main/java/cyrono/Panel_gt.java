/*
 * A Panel that draws a three-phase circuit (three sources joined to three impedances drawn as a
 * triangle) and lets the user edit the values in place. Clicking a value label hides the labels
 * and shows a yellow edit sub-panel; clicking the panel background or OK copies the edited text
 * back into the labels and hides it again. Every calculation action parses the text fields into
 * the shared Obwod model, validates it, calls Oblicz and writes the results back. Chart, power and
 * result views all receive that same Obwod instance. Impedances are typed directly or derived from
 * R, L, C and f fields, depending on a checkbox.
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

/**
 * The text fields hold the editable state between calculations; obwod1 is only refreshed from them
 * by obliczAkcja or the symmetry buttons.
 */
public class Panel_gt extends Panel
{
  /**
   * Shared model whose e1..e3 and z12..z31 fields are filled from the text fields and whose i1..i3
   * results are read back by rewrite. The charts, the power panel and the result panel get this
   * same instance, not a copy made here.
   */
  Obwod obwod1;

  Button oblicz = new Button("Oblicz");
  Button wykresWekt = new Button("Wykres wekt.");
  Button wykresCzas = new Button("Wykres");
  Button pomiarP = new Button("Pomiar mocy");
  Button ustawNapiecia = new Button("U z wykresu");
  Button edycjaZrodlaOK = new Button("OK");
  Button edycjaOdbiornikaOK = new Button("OK");
  
  /**
   * Both edit panels use a null layout, so their children are placed by the setBounds calls in the
   * two Init methods. They start hidden and are shown by a label click.
   */
  Panel edycjaZrodla = new Panel(null);
  Panel edycjaOdbiornika = new Panel(null);

  /**
   * Both result panels are given identical bounds below the buttons and start hidden; they receive
   * obwod1 through aktywuj only after a calculation passes validation.
   */
  PomiarMocy pomiarMocy = new PomiarMocy();
  ObwodWyniki obwodWyniki = new ObwodWyniki();

  /**
   * Clicking these source labels opens the source editor. aktualizujWartosci rewrites their text
   * from the fields, so the initial strings only matter until then.
   */
  Label le1 = new Label("E1=1",Label.RIGHT);
  Label le2 = new Label("E2=-0,5-0,866j");
  Label le3 = new Label("E3=-0,5+0,866j",Label.CENTER);
  TextField e1 = new TextField("1");
  TextField e2 = new TextField("-0,5-0,866j");
  TextField e3 = new TextField("-0,5+0,866j");

  Label lz12 = new Label("Z12=1+0,5j",Label.CENTER);
  Label lz23 = new Label("Z23=1",Label.CENTER);
  Label lz31 = new Label("Z31=1+0.5j",Label.RIGHT);
  TextField z12 = new TextField("1+0.5j");
  TextField z23 = new TextField("1");
  TextField z31 = new TextField("1+0.5j");
  /**
   * Read by Fmt.odb2str when R, L and C are turned into impedance text, and passed as a field to
   * the time chart. Its own text listener also triggers that conversion.
   */
  TextField f = new TextField("50");

  Label li1 = new Label("I1=",Label.CENTER);
  Label li2 = new Label("I2=",Label.CENTER);
  Label li3 = new Label("I3=",Label.CENTER);

  TextField i1 = new TextField();
  TextField i2 = new TextField();
  TextField i3 = new TextField();

  TextField p1 = new TextField();
  TextField p2 = new TextField();
  TextField p3 = new TextField();

  Label e1_ = new Label("E1=");
  Label e2_ = new Label("E2=");
  Label e3_ = new Label("E3=");
  Label z12_ = new Label("Z12=");
  Label z23_ = new Label("Z23=");
  Label z31_ = new Label("Z31=");
  Label r12_ = new Label("R12=");
  Label r23_ = new Label("R23=");
  Label r31_ = new Label("R31=");
  Label l12_ = new Label("L12=");
  Label l23_ = new Label("L23=");
  Label l31_ = new Label("L31=");
  Label c12_ = new Label("C12=");
  Label c23_ = new Label("C23=");
  Label c31_ = new Label("C31=");
  Label f_ = new Label("f=");
  /**
   * R, L and C inputs, one row per load. They stay read-only while the "Tylko Z" checkbox is set,
   * and feed z12..z31 through edycjaOdbiornikaCh once it is cleared.
   */
  TextField tr12 = new TextField();
  TextField tr23 = new TextField();
  TextField tr31 = new TextField();
  TextField tl12 = new TextField();
  TextField tl23 = new TextField();
  TextField tl31 = new TextField();
  TextField tc12 = new TextField();
  TextField tc23 = new TextField();
  TextField tc31 = new TextField();

  Button symE = new Button();
  Button symZ = new Button();

  /**
   * Selects the input mode: checked means Z is typed directly; unchecked means Z is computed from
   * R, L, C and f. paint and symZ_sel also branch on it.
   */
  Checkbox edycjaOdbiornikaZ = new Checkbox("Tylko Z",true);

  /**
   * Kept so that a repeated chart request can dispose the previous window before opening a new
   * one.
   */
  WykresWektorowy wykresWektorowy1;
  WykresCzasowy wykresCzasowy1;
  UstawNapiecia ustawNapiecia1;

  public Panel_gt()
  {
    obwod1 = new Obwod(2);

    edycjaZrodla.setBounds(10,80,215,230);
    edycjaZrodla.setBackground(new Color(0xFF,0xFF,0xE6));
    edycjaZrodla.setVisible(false);
    edycjaZrodlaInit();
    add(edycjaZrodla);

    edycjaOdbiornika.setBounds(300,80,255,230);
    edycjaOdbiornika.setBackground(new Color(0xFF,0xFF,0xE6));
    edycjaOdbiornika.setVisible(false);
    edycjaOdbiornikaInit();
    add(edycjaOdbiornika);

    oblicz.setBounds(20,20,100,20);
    add(oblicz);
    wykresWekt.setBounds(140,20,100,20);
    add(wykresWekt);
    wykresCzas.setBounds(260,20,100,20);
    add(wykresCzas);
    pomiarP.setBounds(380,20,100,20);
    add(pomiarP);
    pomiarMocy.setBounds(0,60,592,300);
    pomiarMocy.setBackground(new Color(0xF0,0xF0,0xF0));
    pomiarMocy.setVisible(false);
    add(pomiarMocy);

    obwodWyniki.setBounds(0,60,592,300);
    obwodWyniki.setBackground(new Color(0xF0,0xF0,0xF0));
    obwodWyniki.setVisible(false);
    add(obwodWyniki);

    symE.setBounds(60,340,140,20);
    symE.setLabel("Źródło symetryczne");
    add(symE);
    symZ.setBounds(340,340,160,20);
    symZ.setLabel("Odbiornik symetryczny");
    add(symZ);

    le1.setBounds(0,90,110,20);
    le2.setBounds(195,220,110,20);
    le3.setBounds(0,180,110,20);
    add(le1);
    add(le2);
    add(le3);

    lz12.setBounds(424,164,110,20);
    lz23.setBounds(375,220,110,20);
    lz31.setBounds(260,130,110,20);
    add(lz12);
    add(lz23);
    add(lz31);

    li1.setBounds(225,55,95,20);
    li2.setBounds(345,310,95,20);
    li3.setBounds(50,290,95,20);
    add(li1);
    add(li2);
    add(li3);

    // Inside each adapter, setCursor resolves to this panel, so hovering a label changes the
    // cursor for the whole panel.
    le1.addMouseListener( new MouseAdapter()
    { public void mouseEntered(MouseEvent e)
      { setCursor(new Cursor(Cursor.TEXT_CURSOR)); }
      public void mouseExited(MouseEvent e)
      { setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); }
      public void mousePressed(MouseEvent e) { edycjaZrodlaAkcja(true); }
    });
    le2.addMouseListener( new MouseAdapter()
    { public void mouseEntered(MouseEvent e)
      { setCursor(new Cursor(Cursor.TEXT_CURSOR)); }
      public void mouseExited(MouseEvent e)
      { setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); }
      public void mousePressed(MouseEvent e) { edycjaZrodlaAkcja(true); }
    });
    le3.addMouseListener( new MouseAdapter()
    { public void mouseEntered(MouseEvent e)
      { setCursor(new Cursor(Cursor.TEXT_CURSOR)); }
      public void mouseExited(MouseEvent e)
      { setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); }
      public void mousePressed(MouseEvent e) { edycjaZrodlaAkcja(true); }
    });
    lz12.addMouseListener( new MouseAdapter()
    { public void mouseEntered(MouseEvent e)
      { setCursor(new Cursor(Cursor.TEXT_CURSOR)); }
      public void mouseExited(MouseEvent e)
      { setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); }
      public void mousePressed(MouseEvent e) { edycjaOdbiornikaAkcja(true); }
    });
    lz23.addMouseListener( new MouseAdapter()
    { public void mouseEntered(MouseEvent e)
      { setCursor(new Cursor(Cursor.TEXT_CURSOR)); }
      public void mouseExited(MouseEvent e)
      { setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); }
      public void mousePressed(MouseEvent e) { edycjaOdbiornikaAkcja(true); }
    });
    lz31.addMouseListener( new MouseAdapter()
    { public void mouseEntered(MouseEvent e)
      { setCursor(new Cursor(Cursor.TEXT_CURSOR)); }
      public void mouseExited(MouseEvent e)
      { setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); }
      public void mousePressed(MouseEvent e) { edycjaOdbiornikaAkcja(true); }
    });
    // A click anywhere on the panel background commits the open editors through
    // aktualizujWartosci. It also prints the press and release coordinates to standard output.
    addMouseListener( new MouseAdapter()
    { public void mousePressed(MouseEvent e)
      { aktualizujWartosci();
        System.out.print(""+e.getX()+" ");System.out.println(e.getY()); }
      public void mouseReleased(MouseEvent e)
      { System.out.print(""+e.getX()+" ");System.out.println(e.getY()); }
    });

    // The "Oblicz" button runs the full calculation and then activates the results panel, not just
    // obliczAkcja.
    oblicz.addActionListener( new ActionListener()
    { public void actionPerformed(ActionEvent e)
      { obwodWynikiAkcja(); }
    });
    wykresWekt.addActionListener( new ActionListener()
    { public void actionPerformed(ActionEvent e)
      { wykresWektAkcja(); }
    });
    wykresCzas.addActionListener( new ActionListener()
    { public void actionPerformed(ActionEvent e)
      { wykresCzasAkcja(); }
    });
    pomiarP.addActionListener( new ActionListener()
    { public void actionPerformed(ActionEvent e)
      { pomiarMocyAkcja(); }
    });
    ustawNapiecia.addActionListener( new ActionListener()
    { public void actionPerformed(ActionEvent e)
      { ustawNapieciaAkcja(); }
    });
    // The symmetry handlers ignore their event argument, so null is passed.
    symE.addActionListener( new ActionListener()
    { public void actionPerformed(ActionEvent e)
      { symE_sel(null); }
    });
    symZ.addActionListener( new ActionListener()
    { public void actionPerformed(ActionEvent e)
      { symZ_sel(null); }
    });
    // Computes the initial results from the default texts, so rewrite shows them, not zeros.
    obliczAkcja();
  }

  /**
   * Each source is drawn from the common point (120,200) to one of its three ends. The load
   * triangle has corners at (430,80), (530,260) and (330,260).
   */
  public void paint(Graphics g)
  {
    Elem.drawE(g,120,200,120,80);
    Elem.drawE(g,120,200,20,260);
    Elem.drawE(g,120,200,220,260);

    // Uses the same mode flag as the editor: parsed Z values when checked, the raw R/L/C fields
    // otherwise.
    if( edycjaOdbiornikaZ.getState() )
    {
      Elem.drawOdb(g,Fmt.str2cpl(z12.getText()),430,80,530,260);
      Elem.drawOdb(g,Fmt.str2cpl(z23.getText()),530,260,330,260);
      Elem.drawOdb(g,Fmt.str2cpl(z31.getText()),330,260,430,80);
    }
    else
    {
      Elem.drawOdb(g,tr12,tl12,tc12,430,80,530,260);
      Elem.drawOdb(g,tr23,tl23,tc23,530,260,330,260);
      Elem.drawOdb(g,tr31,tl31,tc31,330,260,430,80);
    }

    // Three connecting wires, one from each source end to a triangle corner, routed below the
    // drawing for the second and third phases.
    g.drawLine(120,80,430,80);
    g.drawLine(20,260,20,280);
    g.drawLine(20,280,330,280);
    g.drawLine(330,280,330,260);
    g.drawLine(220,260,220,300);
    g.drawLine(220,300,530,300);
    g.drawLine(530,300,530,260);

    // Small right-pointing arrowheads, one on each of the three wires.
    g.drawLine(275,80,270,75);
    g.drawLine(275,80,270,85);

    g.drawLine(95,280,90,275);
    g.drawLine(95,280,90,285);

    g.drawLine(395,300,390,305);
    g.drawLine(395,300,390,295);
  }

  void symE_key(KeyEvent e)
  {
  }

  void symE_sel(ItemEvent e)
  {
    // E1 is read from its text field, not from obwod1. E3 is E1 multiplied once by obwod1.a, and
    // E2 is that result multiplied by obwod1.a again. The new values are written both to the model
    // and to the E2/E3 fields and labels, while E1's field and label are left unchanged.
    obwod1.e3=Complex.multiply(Fmt.str2cpl(e1.getText()),obwod1.a);
    obwod1.e2=Complex.multiply(obwod1.e3,obwod1.a);
    e2.setText(Fmt.cpl2str(obwod1.e2));
    e3.setText(Fmt.cpl2str(obwod1.e3));
    le2.setText("E2="+Fmt.cpl2str(obwod1.e2));
    le3.setText("E3="+Fmt.cpl2str(obwod1.e3));
  }

  void symZ_key(KeyEvent e)
  {
  }

  void symZ_sel(ItemEvent e)
  {
    // Both z23 and z31 get the value parsed from Z12's text.
    obwod1.z23 = Fmt.str2cpl(z12.getText());
    obwod1.z31 = Fmt.str2cpl(z12.getText());
    z23.setText(Fmt.cpl2str(obwod1.z23));
    z31.setText(Fmt.cpl2str(obwod1.z31));
    lz23.setText("Z23="+Fmt.cpl2str(obwod1.z23));
    lz31.setText("Z31="+Fmt.cpl2str(obwod1.z31));
    // In R/L/C mode the first row is copied to the other two rows. Those fields carry text
    // listeners that call edycjaOdbiornikaCh, which rebuilds the Z texts from them.
    if( !edycjaOdbiornikaZ.getState() )
    {
      tr23.setText(tr12.getText());
      tr31.setText(tr12.getText());
      tl23.setText(tl12.getText());
      tl31.setText(tl12.getText());
      tc23.setText(tc12.getText());
      tc31.setText(tc12.getText());
    }
  }

  void rewrite()
  {
    // wartosci zrodel
    e1.setText(Fmt.cpl2str(obwod1.e1));
    e2.setText(Fmt.cpl2str(obwod1.e2));
    e3.setText(Fmt.cpl2str(obwod1.e3));
    le1.setText("E1="+Fmt.cpl2str(obwod1.e1));
    le2.setText("E2="+Fmt.cpl2str(obwod1.e2));
    le3.setText("E3="+Fmt.cpl2str(obwod1.e3));

    // wartosci odbiornikow
    z12.setText(Fmt.cpl2str(obwod1.z12));
    z23.setText(Fmt.cpl2str(obwod1.z23));
    z31.setText(Fmt.cpl2str(obwod1.z31));
    lz12.setText("Z12="+Fmt.cpl2str(obwod1.z12));
    lz23.setText("Z23="+Fmt.cpl2str(obwod1.z23));
    lz31.setText("Z31="+Fmt.cpl2str(obwod1.z31));

    // wartosci pradow
    i1.setText(Fmt.cpl2str(obwod1.i1));
    i2.setText(Fmt.cpl2str(obwod1.i2));
    i3.setText(Fmt.cpl2str(obwod1.i3));
    li1.setText("I1="+Fmt.cpl2str(obwod1.i1));
    li2.setText("I2="+Fmt.cpl2str(obwod1.i2));
    li3.setText("I3="+Fmt.cpl2str(obwod1.i3));
  }

  /**
   * Returns true on failure, which is the reverse of the usual convention. Every caller treats
   * true as "stop". All six inputs are parsed before validation, so obwod1 holds the new inputs
   * even when the check fails.
   */
  boolean obliczAkcja()
  {
    // zrodla
    obwod1.e1=Fmt.str2cpl(e1.getText());
    obwod1.e2=Fmt.str2cpl(e2.getText());
    obwod1.e3=Fmt.str2cpl(e3.getText());
  
    // odbiorniki
    obwod1.z12=Fmt.str2cpl(z12.getText());
    obwod1.z23=Fmt.str2cpl(z23.getText());
    obwod1.z31=Fmt.str2cpl(z31.getText());

    // On an error, Oblicz and rewrite are skipped, so the currents from the last successful run
    // remain and the fields keep the user's text.
    if( sprawdzParam() )
      return true;

    // licz
    obwod1.Oblicz();
    rewrite();

    return false;
  }

  /**
   * Returns true and shows a Blad message at the first failed rule, checked in this order: any
   * impedance with magnitude below Obwod.eps (a short), all three sources below eps, then any
   * negative real part. For example, with z23 typed as "0", abs is 0, so nz becomes 1 and the
   * short-circuit message is shown even if R is negative elsewhere.
   */
  boolean sprawdzParam()
  {
    int nz=0;
    if( Complex.abs(obwod1.z12)<Obwod.eps ) nz++;
    if( Complex.abs(obwod1.z23)<Obwod.eps ) nz++;
    if( Complex.abs(obwod1.z31)<Obwod.eps ) nz++;
    if( nz>0 )
    {
      new Blad("Zwarcie w fazie jest niedozwolone!");
      return true;
    }

    // One or two zero sources are accepted; the check fails only when all three are below eps.
    if( Complex.abs(obwod1.e1)<Obwod.eps &&
        Complex.abs(obwod1.e2)<Obwod.eps &&
        Complex.abs(obwod1.e3)<Obwod.eps )
    {
      new Blad("Wartosci wszystkich wymuszen sa zerowe!");
      return true;
    }
    // Only the real part is tested, so a negative imaginary part is allowed.
    if( obwod1.z12.re<0 || obwod1.z23.re<0 || obwod1.z31.re<0 )
    {
      new Blad("Rezystancja nie moze byc ujemna!");
      return true;
    }
    return false;
  }

  void wykresWektAkcja()
  {
    if( obliczAkcja() )
      return;

    // Disposing the old window first means at most one vector chart window is held by this panel
    // at a time.
    if( wykresWektorowy1!=null )
      wykresWektorowy1.dispose();

    wykresWektorowy1 = new WykresWektorowy(obwod1);      
  }

  void wykresCzasAkcja()
  {
    if( obliczAkcja() )
      return;

    if( wykresCzasowy1!=null )
      wykresCzasowy1.dispose();

    // The time chart gets the f field itself, not a parsed number.
    wykresCzasowy1 = new WykresCzasowy(obwod1,f);      
  }

  void ustawNapieciaAkcja()
  {
    // Unlike the chart actions, no calculation or validation runs first, and any earlier
    // UstawNapiecia reference is simply replaced.
    ustawNapiecia1 = new UstawNapiecia(obwod1,this);
  }

  /**
   * Round-trips each field through str2cpl and cpl2str, so labels show the normalized formatted
   * value. It does not update obwod1; that happens only on the next calculation. Both editors are
   * closed and all labels are made visible.
   */
  void aktualizujWartosci()
  {
    // zrodla
    le1.setText("E1="+Fmt.cpl2str(Fmt.str2cpl(e1.getText())));
    le2.setText("E2="+Fmt.cpl2str(Fmt.str2cpl(e2.getText())));
    le3.setText("E3="+Fmt.cpl2str(Fmt.str2cpl(e3.getText())));
    le1.setVisible(true);
    le2.setVisible(true);
    le3.setVisible(true);
    edycjaZrodlaAkcja(false);

    // odbiorniki
    lz12.setText("Z12="+Fmt.cpl2str(Fmt.str2cpl(z12.getText())));
    lz23.setText("Z23="+Fmt.cpl2str(Fmt.str2cpl(z23.getText())));
    lz31.setText("Z31="+Fmt.cpl2str(Fmt.str2cpl(z31.getText())));
    lz12.setVisible(true);
    lz23.setVisible(true);
    lz31.setVisible(true);
    edycjaOdbiornikaAkcja(false);
  }

  /**
   * true shows the source editor and hides the three E labels that sit underneath it; false does
   * the reverse.
   */
  void edycjaZrodlaAkcja(boolean e)
  {
    le1.setVisible(!e);
    le2.setVisible(!e);
    le3.setVisible(!e);
    edycjaZrodla.setVisible(e);
  }

  /**
   * Same toggle for the load editor and the three Z labels.
   */
  void edycjaOdbiornikaAkcja(boolean e)
  {
    lz12.setVisible(!e);
    lz23.setVisible(!e);
    lz31.setVisible(!e);
    edycjaOdbiornika.setVisible(e);
  }

  void pomiarMocyAkcja()
  {
    // Validation failure leaves the power panel untouched.
    if( obliczAkcja() ) return;
    pomiarMocy.aktywuj(obwod1);
  }

  void obwodWynikiAkcja()
  {
    if( obliczAkcja() ) return;
    obwodWyniki.aktywuj(obwod1);
  }

  /**
   * Creates the contents of the source editor: the E1..E3 and f fields with their captions, the
   * button that opens the voltage-setting window, and OK.
   */
  void edycjaZrodlaInit()
  {
    e1.setBounds(60,20,100,20);
    e2.setBounds(60,50,100,20);
    e3.setBounds(60,80,100,20);
    f.setBounds(60,110,100,20);

    edycjaZrodla.add(e1);
    edycjaZrodla.add(e2);
    edycjaZrodla.add(e3);
    edycjaZrodla.add(f);

    e1_.setBounds(20,20,30,20);
    e2_.setBounds(20,50,30,20);
    e3_.setBounds(20,80,30,20);
    f_.setBounds(20,110,30,20);

    edycjaZrodla.add(e1_);
    edycjaZrodla.add(e2_);
    edycjaZrodla.add(e3_);
    edycjaZrodla.add(f_);

    ustawNapiecia.setBounds(40,140,135,20);
    ustawNapiecia.setLabel("Ustaw napiecia");
    edycjaZrodla.add(ustawNapiecia);

    edycjaZrodlaOK.setBounds(40,170,135,30);
    edycjaZrodlaOK.setLabel("OK");
    edycjaZrodla.add(edycjaZrodlaOK);

    // OK commits in the same way as a background click.
    edycjaZrodlaOK.addActionListener( new ActionListener()
    { public void actionPerformed(ActionEvent e)
      { aktualizujWartosci(); }
    });
  }

  /**
   * Creates the contents of the load editor. The top rows hold R/L/C per load, the Z fields sit
   * lower on the right, and the mode checkbox and OK are at the bottom.
   */
  void edycjaOdbiornikaInit()
  {
    z12.setBounds(140,120,100,20);
    z23.setBounds(140,150,100,20);
    z31.setBounds(140,180,100,20);

    z12_.setBounds(110,120,30,20);
    z23_.setBounds(110,150,30,20);
    z31_.setBounds(110,180,30,20);

    tr12.setBounds(30,20,50,20);
    tr23.setBounds(30,50,50,20);
    tr31.setBounds(30,80,50,20);

    tl12.setBounds(110,20,50,20);
    tl23.setBounds(110,50,50,20);
    tl31.setBounds(110,80,50,20);

    tc12.setBounds(190,20,50,20);
    tc23.setBounds(190,50,50,20);
    tc31.setBounds(190,80,50,20);

    r12_.setBounds(1,20,30,20);
    r23_.setBounds(1,50,30,20);
    r31_.setBounds(1,80,30,20);
    l12_.setBounds(81,20,30,20);
    l23_.setBounds(81,50,30,20);
    l31_.setBounds(81,80,30,20);
    c12_.setBounds(161,20,30,20);
    c23_.setBounds(161,50,30,20);
    c31_.setBounds(161,80,30,20);

    edycjaOdbiornikaZ.setBounds(15,150,80,20);
    edycjaOdbiornikaOK.setBounds(80,210,95,15);

    edycjaOdbiornika.add(z12);
    edycjaOdbiornika.add(z23);
    edycjaOdbiornika.add(z31);
    edycjaOdbiornika.add(z12_);
    edycjaOdbiornika.add(z23_);
    edycjaOdbiornika.add(z31_);

    edycjaOdbiornika.add(tr12);
    edycjaOdbiornika.add(tr23);
    edycjaOdbiornika.add(tr31);
    edycjaOdbiornika.add(tl12);
    edycjaOdbiornika.add(tl23);
    edycjaOdbiornika.add(tl31);
    edycjaOdbiornika.add(tc12);
    edycjaOdbiornika.add(tc23);
    edycjaOdbiornika.add(tc31);
    edycjaOdbiornika.add(r12_);
    edycjaOdbiornika.add(r23_);
    edycjaOdbiornika.add(r31_);
    edycjaOdbiornika.add(l12_);
    edycjaOdbiornika.add(l23_);
    edycjaOdbiornika.add(l31_);
    edycjaOdbiornika.add(c12_);
    edycjaOdbiornika.add(c23_);
    edycjaOdbiornika.add(c31_);

    edycjaOdbiornika.add(edycjaOdbiornikaZ);
    edycjaOdbiornika.add(edycjaOdbiornikaOK);

    // The checkbox starts checked, so R/L/C begin read-only to match its listener.
    tr12.setEditable(false);
    tr23.setEditable(false);
    tr31.setEditable(false);
    tl12.setEditable(false);
    tl23.setEditable(false);
    tl31.setEditable(false);
    tc12.setEditable(false);
    tc23.setEditable(false);
    tc31.setEditable(false);

    // Any change in an R, L or C field regenerates all three Z texts, not only the row that
    // changed.
    tr12.addTextListener( new TextListener()
    { public void textValueChanged(TextEvent e)
      { edycjaOdbiornikaCh(); }
    });
    tl12.addTextListener( new TextListener()
    { public void textValueChanged(TextEvent e)
      { edycjaOdbiornikaCh(); }
    });
    tc12.addTextListener( new TextListener()
    { public void textValueChanged(TextEvent e)
      { edycjaOdbiornikaCh(); }
    });
    tr23.addTextListener( new TextListener()
    { public void textValueChanged(TextEvent e)
      { edycjaOdbiornikaCh(); }
    });
    tl23.addTextListener( new TextListener()
    { public void textValueChanged(TextEvent e)
      { edycjaOdbiornikaCh(); }
    });
    tc23.addTextListener( new TextListener()
    { public void textValueChanged(TextEvent e)
      { edycjaOdbiornikaCh(); }
    });
    tr31.addTextListener( new TextListener()
    { public void textValueChanged(TextEvent e)
      { edycjaOdbiornikaCh(); }
    });
    tl31.addTextListener( new TextListener()
    { public void textValueChanged(TextEvent e)
      { edycjaOdbiornikaCh(); }
    });
    tc31.addTextListener( new TextListener()
    { public void textValueChanged(TextEvent e)
      { edycjaOdbiornikaCh(); }
    });
    // A change in f also recomputes the Z texts in R/L/C mode, because the reactances depend on
    // it.
    f.addTextListener( new TextListener()
    { public void textValueChanged(TextEvent e)
      { edycjaOdbiornikaCh(); }
    });

    edycjaOdbiornikaOK.addActionListener( new ActionListener()
    { public void actionPerformed(ActionEvent e)
      { aktualizujWartosci(); }
    });

    // Keeps the two input modes exclusive: exactly one of the Z fields or the R/L/C fields is
    // editable at a time.
    edycjaOdbiornikaZ.addItemListener( new ItemListener()
    { public void itemStateChanged(ItemEvent e)
      { boolean ed = edycjaOdbiornikaZ.getState();
        tr12.setEditable(!ed);
        tr23.setEditable(!ed);
        tr31.setEditable(!ed);
        tl12.setEditable(!ed);
        tl23.setEditable(!ed);
        tl31.setEditable(!ed);
        tc12.setEditable(!ed);
        tc23.setEditable(!ed);
        tc31.setEditable(!ed);
        z12.setEditable(ed);
        z23.setEditable(ed);
        z31.setEditable(ed);
      }
    });

  }

  /**
   * Does nothing in Z mode, so typed Z values are never overwritten there. In R/L/C mode each Z
   * text is rebuilt by Fmt.odb2str from its row and f.
   */
  void edycjaOdbiornikaCh()
  {
    if( !edycjaOdbiornikaZ.getState() )
    {
      z12.setText(Fmt.odb2str(tr12,tl12,tc12,f));
      z23.setText(Fmt.odb2str(tr23,tl23,tc23,f));
      z31.setText(Fmt.odb2str(tr31,tl31,tc31,f));
    }
  }
  
}
