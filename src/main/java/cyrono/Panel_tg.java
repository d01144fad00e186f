/*
 * Builds the AWT panel for a three-phase circuit with source voltages E12, E23, E31 and load
 * impedances Z1..Z3, each shown as a clickable label that opens a hidden editing panel. The text
 * fields hold the working values. obliczAkcja parses them into the shared Obwod model, runs
 * sprawdzParam, calls Oblicz, and then rewrite copies the model back into the fields and labels.
 * The results, power, vector-plot and time-plot buttons each call obliczAkcja first and stop if it
 * reports an error. paint draws the circuit from the current field texts, not from the model.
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

public class Panel_tg extends Panel{

    /**
     * Circuit model shared by all actions. obliczAkcja fills its E and Z fields from the text
     * fields, and the plot windows and result panels receive this same instance, so they see
     * whatever the last successful calculation left in it.
     */
    Obwod obwod1;
   
    Button oblicz       = new Button("Oblicz");
    Button wykresWekt   = new Button("Wykres wekt.");
    Button wykresCzas   = new Button("Wykres");
    Button pomiarP      = new Button("Pomiar mocy");
    Button ustawNapiecia= new Button("U z wykresu");
    Button edycjaZrodlaOK     = new Button("OK");
    Button edycjaOdbiornikaOK = new Button("OK");
    
    /**
     * Editor panels with a null layout, so their children are placed only by the setBounds calls
     * in edycjaZrodlaInit and edycjaOdbiornikaInit. Both start hidden and are shown by clicking a
     * source or load label.
     */
    Panel edycjaZrodla     = new Panel(null);
    Panel edycjaOdbiornika = new Panel(null);
    
    /**
     * Two overlays that occupy the same rectangle below the button row; each is filled through
     * aktywuj with the computed model.
     */
    PomiarMocy pomiarMocy     = new PomiarMocy();
    ObwodWyniki obwodWyniki = new ObwodWyniki();
    
    /**
     * Display labels over the drawing. Their initial strings are replaced by rewrite at the end of
     * the constructor when the defaults pass sprawdzParam, and later by aktualizujWartosci and
     * rewrite.
     */
    Label le12  = new Label("E12=1");
    Label le23  = new Label("E23=-0,5-0,866j",Label.CENTER);
    Label le31  = new Label("E31=-0,5+0,866j",Label.CENTER);
    /**
     * Source voltage texts in complex form; these, not the labels, are what obliczAkcja parses.
     */
    TextField e12  = new TextField("1");
    TextField e23  = new TextField("-0,5-0,866j");
    TextField e31  = new TextField("-0,5+0,866j");

    Label lz1  = new Label("Z1=1+0,5j");
    Label lz2  = new Label("Z2=1");
    Label lz3  = new Label("Z3=1+0.5j",Label.RIGHT);
    
    
    /**
     * Impedance texts read by obliczAkcja; in R/L/C mode edycjaOdbiornikaCh overwrites them from
     * the tr, tl and tc fields and f.
     */
    TextField z1  = new TextField("1+0.5j");
    TextField z2  = new TextField("1");
    TextField z3  = new TextField("1+0.5j");
    /**
     * Frequency text, passed to WykresCzasowy and to Fmt.odb2str; any change to it re-derives
     * Z1..Z3 in R/L/C mode.
     */
    TextField f   = new TextField("50");
    
    /**
     * Current labels placed beside the drawn wire that each current flows in; they are filled only
     * by rewrite.
     */
    Label li1  = new Label("I1=",Label.CENTER);
    Label li2  = new Label("I2=",Label.CENTER);
    Label li3  = new Label("I3=",Label.CENTER);
    
    TextField i1  = new TextField();
    TextField i2  = new TextField();
    TextField i3  = new TextField();
    
    TextField p1  = new TextField();
    TextField p2  = new TextField();
    TextField p3  = new TextField();

    Label e12_ = new Label("E12=");
    Label e23_ = new Label("E23=");
    Label e31_ = new Label("E31=");
    Label z1_ = new Label("Z1=");
    Label z2_ = new Label("Z2=");
    Label z3_ = new Label("Z3=");
    Label r1_ = new Label("R1=");
    Label r2_ = new Label("R2=");
    Label r3_ = new Label("R3=");
    Label l1_ = new Label("L1=");
    Label l2_ = new Label("L2=");
    Label l3_ = new Label("L3=");
    Label c1_ = new Label("C1=");
    Label c2_ = new Label("C2=");
    Label c3_ = new Label("C3=");
    Label f_  = new Label("f=");
    
    /**
     * Per-phase resistance, inductance and capacitance texts; they are read-only while the "Tylko
     * Z" box is checked, which is its starting state.
     */
    TextField tr1 = new TextField();
    TextField tr2 = new TextField();
    TextField tr3 = new TextField();
    TextField tl1 = new TextField();
    TextField tl2 = new TextField();
    TextField tl3 = new TextField();
    TextField tc1 = new TextField();
    TextField tc2 = new TextField();
    TextField tc3 = new TextField();
    
    /**
     * Buttons that copy phase values to make the source or the load symmetric.
     */
    Button symE = new Button();
    Button symZ = new Button();
    
    /**
     * Chooses between entering Z1..Z3 directly (checked) and entering R, L and C per phase
     * (unchecked); paint and edycjaOdbiornikaCh both branch on it.
     */
    Checkbox edycjaOdbiornikaZ = new Checkbox("Tylko Z",true);

    /**
     * Most recently opened plot windows, kept so that a new request can dispose the previous one.
     */
    WykresWektorowy wykresWektorowy1;
    WykresCzasowy wykresCzasowy1;
    UstawNapiecia ustawNapiecia1;
    
    /**
     * Places every component at fixed coordinates, wires the mouse and button listeners, then runs
     * an initial calculation.
     */
    public Panel_tg() {
       
        obwod1=new Obwod(4);
       
        // The editor and overlay panels are added before the labels they cover; in AWT an
        // earlier-added child sits higher in z-order, so a shown editor is drawn above the labels
        // in its area.
        edycjaZrodla.setBounds(10,80,215,230);
        edycjaZrodla.setBackground(new Color(255,255,230));
        edycjaZrodla.setVisible(false);
        edycjaZrodlaInit();
        add(edycjaZrodla);
                
        edycjaOdbiornika.setBounds(300,80,255,230);
        edycjaOdbiornika.setBackground(new Color(255,255,230));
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
        pomiarMocy.setBackground(new Color(240,240,240));
        pomiarMocy.setVisible(false);
        add(pomiarMocy);
        obwodWyniki.setBounds(0,60,592,300);
        obwodWyniki.setBackground(new Color(240,240,240));
        obwodWyniki.setVisible(false);
        add(obwodWyniki);
        
        symE.setBounds(60,340,140,20); symE.setLabel("Źródło symetryczne"); add(symE);
        symZ.setBounds(340,340,160,20);symZ.setLabel("Odbiornik symetryczny");add(symZ);
        
        le12.setBounds(200,160,110,20); 
        le23.setBounds(55,220, 110,20);
        le31.setBounds(0,120, 110,20);
        add(le12);
        add(le23);
        add(le31);
        
        lz1.setBounds(445,130, 110,20); 
        lz2.setBounds(470,200, 110,20);
        lz3.setBounds(280,205, 110,20);
        add(lz1); add(lz2); add(lz3);
        
        li1.setBounds(225,55, 95,20);
        li2.setBounds(345,310,95,20);
        li3.setBounds(50,290, 95,20); 
        add(li1);add(li2);add(li3);
        
        // Clicking any source label hides all three labels and shows the source editor; the text
        // cursor hints that the label can be edited.
        le12.addMouseListener(new MouseAdapter(){
            public void mouseEntered(MouseEvent e){setCursor(new Cursor(Cursor.TEXT_CURSOR));}
            public void mouseExited(MouseEvent e) {setCursor(new Cursor(Cursor.DEFAULT_CURSOR));}
            public void mousePressed(MouseEvent e){edycjaZrodlaAkcja(true);}});

        le23.addMouseListener(new MouseAdapter(){
            public void mouseEntered(MouseEvent e){setCursor(new Cursor(Cursor.TEXT_CURSOR));}
            public void mouseExited(MouseEvent e) {setCursor(new Cursor(Cursor.DEFAULT_CURSOR));}
            public void mousePressed(MouseEvent e){edycjaZrodlaAkcja(true);}});
        
        le31.addMouseListener(new MouseAdapter(){
            public void mouseEntered(MouseEvent e){setCursor(new Cursor(Cursor.TEXT_CURSOR));}
            public void mouseExited(MouseEvent e) {setCursor(new Cursor(Cursor.DEFAULT_CURSOR));}
            public void mousePressed(MouseEvent e){edycjaZrodlaAkcja(true);}});
       
            // Same pattern for the load labels and the load editor.
            lz1.addMouseListener(new MouseAdapter(){
            public void mouseEntered(MouseEvent e){setCursor(new Cursor(Cursor.TEXT_CURSOR));}
            public void mouseExited(MouseEvent e) {setCursor(new Cursor(Cursor.DEFAULT_CURSOR));}
            public void mousePressed(MouseEvent e){edycjaOdbiornikaAkcja(true);}});
        
        lz2.addMouseListener(new MouseAdapter(){
            public void mouseEntered(MouseEvent e){setCursor(new Cursor(Cursor.TEXT_CURSOR));}
            public void mouseExited(MouseEvent e) {setCursor(new Cursor(Cursor.DEFAULT_CURSOR));}
            public void mousePressed(MouseEvent e){edycjaOdbiornikaAkcja(true);}});
        
        lz3.addMouseListener(new MouseAdapter(){
            public void mouseEntered(MouseEvent e){setCursor(new Cursor(Cursor.TEXT_CURSOR));}
            public void mouseExited(MouseEvent e) {setCursor(new Cursor(Cursor.DEFAULT_CURSOR));}
            public void mousePressed(MouseEvent e){edycjaOdbiornikaAkcja(true);}});
            
        // A press on the panel itself, outside any child, commits the edited texts to the labels
        // and closes both editors; press and release coordinates go to standard output.
        addMouseListener( new MouseAdapter()
        {
          public void   mousePressed(MouseEvent e) 
          {
              aktualizujWartosci();
              System.out.print(e.getX()+" ");
              System.out.println(e.getY());
          }
          public void   mouseReleased(MouseEvent e) 
          {
              System.out.print(e.getX()+" ");
              System.out.println(e.getY());
          }
      }
          );

        oblicz.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){obwodWynikiAkcja();}});
        wykresWekt.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){wykresWektAkcja();}});
        wykresCzas.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){wykresCzasAkcja();}});
        pomiarP.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){pomiarMocyAkcja();}});
        ustawNapiecia.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){ustawNapieciaAkcja();}});
        // Opcje
        symE.addActionListener(new ActionListener(){
            // The ItemEvent parameter of symE_sel and symZ_sel is not read, so these action
            // listeners pass null.
            public void actionPerformed(ActionEvent e){symE_sel(null);}});
        symZ.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){symZ_sel(null);}});
        // Initial results from the default texts, so that rewrite shows them and not zeros.
        obliczAkcja();
    }
    
    /**
     * Draws the three sources as the sides of a triangle with corners (120,80), (20,260) and
     * (220,260), and the three loads meeting at (430,200) with free ends at (430,80), (530,260)
     * and (330,260).
     */
    public void paint(Graphics g){
        // Generator
        Elem.drawE(g,220,260, 120,80,0.3);
        Elem.drawE(g,20,260   ,220,260,0.3);
        Elem.drawE(g,120,80   ,20,260, 0.3);
        // Symbole odbiorników
        if(edycjaOdbiornikaZ.getState()){
            Elem.drawOdb(g,Fmt.str2cpl(z1.getText()),430,200,430,80);
            Elem.drawOdb(g,Fmt.str2cpl(z2.getText()),430,200,530,260);
            Elem.drawOdb(g,Fmt.str2cpl(z3.getText()),430,200,330,260);}
        else{
            Elem.drawOdb(g,tr1,tl1,tc1,430,200,430,80);
            Elem.drawOdb(g,tr2,tl2,tc2,430,200,530,260);
            Elem.drawOdb(g,tr3,tl3,tc3,430,200,330,260);}
        // Połączenia
        g.drawLine(120,80,430,80);
        g.drawLine(20,260,20,280);
        g.drawLine(20,280,330,280);
        g.drawLine(330,280,330,260);
        g.drawLine(220,260,220,300);
        g.drawLine(220,300,530,300);
        g.drawLine(530,300,530,260);    
        // Strzałki kierunku na przewodach
        g.drawLine(275, 80,270, 75);
        g.drawLine(275, 80,270, 85);
        g.drawLine( 95,280, 90,275);
        g.drawLine( 95,280, 90,285);
        g.drawLine(395,300,390,305);
        g.drawLine(395,300,390,295);
    }

    ///-------------------------------------------------------- Akcje -----------
    
    void symE_key(KeyEvent e){

    }
    
    /**
     * Makes the source symmetric from E12 alone: E31 = E12·a and E23 = E31·a = E12·a², with a
     * taken from the model. The second line must follow the first because it uses the new E31.
     * Only the E23 and E31 fields and labels change; obwod1.e12 is set later by obliczAkcja from
     * the same text.
     */
    void symE_sel(ItemEvent e){
        obwod1.e31=Complex.multiply(Fmt.str2cpl(e12.getText()),obwod1.a);
        obwod1.e23=Complex.multiply(obwod1.e31,obwod1.a);
        e23.setText(Fmt.cpl2str(obwod1.e23));
        e31.setText(Fmt.cpl2str(obwod1.e31));
        le23.setText("E23="+Fmt.cpl2str(obwod1.e23));
        le31.setText("E31="+Fmt.cpl2str(obwod1.e31));
    }
    
    /**
     * Copies Z1, parsed from its text, into the model's Z2 and Z3 and into their fields and
     * labels; z1 itself is only read.
     */
    void symZ_sel(ItemEvent e){ 
        obwod1.z2=Fmt.str2cpl(z1.getText());
        obwod1.z3=Fmt.str2cpl(z1.getText());
        z2.setText(Fmt.cpl2str(obwod1.z2));
        z3.setText(Fmt.cpl2str(obwod1.z3));
        lz2.setText("Z2="+Fmt.cpl2str(obwod1.z2));
        lz3.setText("Z3="+Fmt.cpl2str(obwod1.z3));
        // In R/L/C mode the per-phase component texts are also copied from phase 1, so the R, L, C
        // view agrees with the copied impedances.
        if(!(edycjaOdbiornikaZ.getState()))
        {
            tr2.setText(tr1.getText());
            tr3.setText(tr1.getText());
            tl2.setText(tl1.getText());
            tl3.setText(tl1.getText());
            tc2.setText(tc1.getText());
            tc3.setText(tc1.getText());
        }
        
    }
    
    void symZ_key(KeyEvent e){ 
       
    }
    
    /**
     * Writes the model back into every field and label, so typed texts are replaced by
     * Fmt.cpl2str's formatting of the parsed values; the current labels and fields are set only
     * here.
     */
    void rewrite(){
        e12.setText(Fmt.cpl2str(obwod1.e12));
        e23.setText(Fmt.cpl2str(obwod1.e23));
        e31.setText(Fmt.cpl2str(obwod1.e31));
        le12.setText("E12="+Fmt.cpl2str(obwod1.e12));
        le23.setText("E23="+Fmt.cpl2str(obwod1.e23));
        le31.setText("E31="+Fmt.cpl2str(obwod1.e31));
        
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
    } 
    
    /** Odczytać parametry z okien, wyliczyć obwod i nawypisywać */
    boolean obliczAkcja(){        
        obwod1.e12=Fmt.str2cpl(e12.getText());
        obwod1.e23=Fmt.str2cpl(e23.getText());
        obwod1.e31=Fmt.str2cpl(e31.getText());
        obwod1.z1=Fmt.str2cpl(z1.getText());
        obwod1.z2=Fmt.str2cpl(z2.getText());
        obwod1.z3=Fmt.str2cpl(z3.getText());
        // A true result means an error, which is why every caller returns on true. On error,
        // Oblicz and rewrite are skipped, so the model keeps the newly parsed E and Z values but
        // the currents and displayed texts from the previous calculation.
        if(sprawdzParam()) return true;
        obwod1.Oblicz();
        rewrite();
        return false;
    }
    
    /** Zwraca true, gdy parametry obwodu są błędne */
    boolean sprawdzParam(){
        // Counts impedances whose magnitude is below Obwod.eps. One short-circuited phase is
        // accepted, but two or three are rejected; for example, Z1=0, Z2=0 and Z3=1 give nz=2 and
        // the first error.
        int nz=0;
        if(Complex.abs(obwod1.z1)<Obwod.eps) nz++;
        if(Complex.abs(obwod1.z2)<Obwod.eps) nz++;
        if(Complex.abs(obwod1.z3)<Obwod.eps) nz++;
        if(nz>1){
            new Blad("Zwarcie moze wystepowac conajwyzej w jednej fazie!");
            return true;
        }
        // Rejected only when all three source magnitudes are below eps; a single non-zero source
        // passes.
        if((Complex.abs(obwod1.e12)<Obwod.eps)&&(Complex.abs(obwod1.e23)<Obwod.eps)&&(Complex.abs(obwod1.e31)<Obwod.eps)){
            new Blad("Wartosci wszystkich wymuszen sa zerowe!");
            return true;
        }
        // The checks run in this order, so only the first failing rule creates a Blad. Negative
        // real parts are refused for each impedance and for the model's rl0, and false is returned
        // only when every rule passes.
        if((obwod1.z1.re<0)||(obwod1.z2.re<0)||(obwod1.z3.re<0)||(obwod1.rl0.re<0)){
            new Blad("Rezystancja nie moze byc ujemna!");
            return true;
        }
        return false;
    }

    /** Rysować wykres wektorowy w nowym oknie */
    void wykresWektAkcja(){
        // A failed calculation leaves any open vector plot untouched. Otherwise the previous
        // window is disposed before a new one is built on the updated model, so this field holds
        // at most one.
        if(obliczAkcja()) return;
        if(wykresWektorowy1!=null)wykresWektorowy1.dispose();
        wykresWektorowy1 = new WykresWektorowy(obwod1);
    }
    
    /** Rysować wykres czasowy w nowym oknie */
    void wykresCzasAkcja(){
        if(obliczAkcja()) return;
        if(wykresCzasowy1!=null)wykresCzasowy1.dispose();
        // The time plot receives the frequency field itself, not a parsed number.
        wykresCzasowy1 = new WykresCzasowy(obwod1,f);
    }
    
    /** Ustawić napięcia zespolone E12,E23,E31 */
    void ustawNapieciaAkcja(){
        // Opens the voltage-setting window with both the model and this panel. Unlike the plot
        // buttons, it calculates nothing first and does not dispose an earlier window.
        ustawNapiecia1  = new UstawNapiecia(obwod1,this);
    }
    
    /**
     * Reparses each field and reprints it into its label, so a label shows the normalised form of
     * what was typed. The model is not touched here; new values reach obwod1 only at the next
     * obliczAkcja. Both editors close and all six labels become visible.
     */
    void aktualizujWartosci(){
        le12.setText("E12="+Fmt.cpl2str(Fmt.str2cpl(e12.getText())));
        le23.setText("E23="+Fmt.cpl2str(Fmt.str2cpl(e23.getText())));
        le31.setText("E31="+Fmt.cpl2str(Fmt.str2cpl(e31.getText())));
        le12.setVisible(true);
        le23.setVisible(true);
        le31.setVisible(true);
        edycjaZrodlaAkcja(false);
        lz1.setText("Z1="+Fmt.cpl2str(Fmt.str2cpl(z1.getText())));
        lz2.setText("Z2="+Fmt.cpl2str(Fmt.str2cpl(z2.getText())));
        lz3.setText("Z3="+Fmt.cpl2str(Fmt.str2cpl(z3.getText())));
        lz1.setVisible(true);
        lz2.setVisible(true);
        lz3.setVisible(true);
        edycjaOdbiornikaAkcja(false);
    }
    
    /** Edycja lub aktualizacja źródła */
    void edycjaZrodlaAkcja(boolean e){
        // Shows the editor when e is true and the three labels when e is false, never both.
        le12.setVisible(!e);
        le23.setVisible(!e);
        le31.setVisible(!e);
        edycjaZrodla.setVisible(e);
    }
    
    /** Edycja lub aktualizacja odbiornika */
    void edycjaOdbiornikaAkcja(boolean e){
        lz1.setVisible(!e);
        lz2.setVisible(!e);
        lz3.setVisible(!e);
        edycjaOdbiornika.setVisible(e);
    }
        
    /** Wybrać aktywowane, wyświetlić pomiar mocy  */
    void pomiarMocyAkcja(){
        // The power overlay is filled only after a successful calculation.
        if(obliczAkcja()) return;
        pomiarMocy.aktywuj(obwod1);
    }
    
    void obwodWynikiAkcja(){
        if(obliczAkcja()) return;
        obwodWyniki.aktywuj(obwod1);
    }
    
    
//------------------------- Panele wewnętrzne ---------------------------------
    
    void edycjaZrodlaInit(){
        // Places the voltage and frequency fields with their captions inside the source editor,
        // using coordinates relative to that panel.
        e12.setBounds(60,20,100,20);
        e23.setBounds(60,50,100,20);
        e31.setBounds(60,80,100,20);
        f.setBounds(60,110,100,20);
        edycjaZrodla.add(e12);
        edycjaZrodla.add(e23);
        edycjaZrodla.add(e31);
        edycjaZrodla.add(f);
        e12_.setBounds(20,20,30,20);
        e23_.setBounds(20,50,30,20);
        e31_.setBounds(20,80,30,20);
        f_.setBounds(20,110,30,20);
        edycjaZrodla.add(e12_);
        edycjaZrodla.add(e23_);
        edycjaZrodla.add(e31_);
        edycjaZrodla.add(f_);
        ustawNapiecia.setBounds(40,140,135,20); 
        ustawNapiecia.setLabel("Ustaw napiecia");
        edycjaZrodla.add(ustawNapiecia);
        edycjaZrodlaOK.setBounds(40,170,135,30);edycjaZrodlaOK.setLabel("OK");
        edycjaZrodla.add(edycjaZrodlaOK);
        // OK only commits texts to labels through aktualizujWartosci and closes the editors; it
        // does not calculate.
        edycjaZrodlaOK.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){aktualizujWartosci();}});
    }

    /**
     * Builds the load editor: three rows of R, L and C fields at the top, the Z fields below, plus
     * the mode checkbox and OK.
     */
    void edycjaOdbiornikaInit(){
        z1.setBounds(140,120,100,20);
        z2.setBounds(140,150,100,20);
        z3.setBounds(140,180,100,20);
        z1_.setBounds(115,120,30,20);
        z2_.setBounds(115,150,30,20);
        z3_.setBounds(115,180,30,20);
        tr1.setBounds(30,20,50,20);tr2.setBounds(30,50,50,20);tr3.setBounds(30,80,50,20);
        tl1.setBounds(110,20,50,20);tl2.setBounds(110,50,50,20);tl3.setBounds(110,80,50,20);
        tc1.setBounds(190,20,50,20);tc2.setBounds(190,50,50,20);tc3.setBounds(190,80,50,20);
        r1_.setBounds(5,20,30,20);r2_.setBounds(5,50,30,20);r3_.setBounds(5,80,30,20);
        l1_.setBounds(85,20,30,20);l2_.setBounds(85,50,30,20);l3_.setBounds(85,80,30,20);
        c1_.setBounds(165,20,30,20);c2_.setBounds(165,50,30,20);c3_.setBounds(165,80,30,20);
        edycjaOdbiornikaZ.setBounds(15,150,80,20);
        edycjaOdbiornikaOK.setBounds(80,210,95,15);
        
        edycjaOdbiornika.add(z1);edycjaOdbiornika.add(z2);edycjaOdbiornika.add(z3);
        edycjaOdbiornika.add(z1_);edycjaOdbiornika.add(z2_);edycjaOdbiornika.add(z3_);
        edycjaOdbiornika.add(tr1);edycjaOdbiornika.add(tr2);edycjaOdbiornika.add(tr3);
        edycjaOdbiornika.add(tl1);edycjaOdbiornika.add(tl2);edycjaOdbiornika.add(tl3);
        edycjaOdbiornika.add(tc1);edycjaOdbiornika.add(tc2);edycjaOdbiornika.add(tc3);
        
        edycjaOdbiornika.add(r1_);edycjaOdbiornika.add(r2_);edycjaOdbiornika.add(r3_);
        edycjaOdbiornika.add(l1_);edycjaOdbiornika.add(l2_);edycjaOdbiornika.add(l3_);
        edycjaOdbiornika.add(c1_);edycjaOdbiornika.add(c2_);edycjaOdbiornika.add(c3_);
        edycjaOdbiornika.add(edycjaOdbiornikaZ);
        
        edycjaOdbiornika.add(edycjaOdbiornikaOK);
        
        // These fields start read-only because the checkbox starts checked; the item listener
        // keeps this pairing afterwards.
        tr1.setEditable(false);tr2.setEditable(false);tr3.setEditable(false);
        tl1.setEditable(false);tl2.setEditable(false);tl3.setEditable(false);
        tc1.setEditable(false);tc2.setEditable(false);tc3.setEditable(false);
        // Any change to a component value or to f recomputes all three Z texts, so a new frequency
        // changes the impedances of R/L/C loads.
        tr1.addTextListener(new TextListener(){public void textValueChanged(TextEvent e){edycjaOdbiornikaCh();}});
        tl1.addTextListener(new TextListener(){public void textValueChanged(TextEvent e){edycjaOdbiornikaCh();}});
        tc1.addTextListener(new TextListener(){public void textValueChanged(TextEvent e){edycjaOdbiornikaCh();}});
        tr2.addTextListener(new TextListener(){public void textValueChanged(TextEvent e){edycjaOdbiornikaCh();}});
        tl2.addTextListener(new TextListener(){public void textValueChanged(TextEvent e){edycjaOdbiornikaCh();}});
        tc2.addTextListener(new TextListener(){public void textValueChanged(TextEvent e){edycjaOdbiornikaCh();}});
        tr3.addTextListener(new TextListener(){public void textValueChanged(TextEvent e){edycjaOdbiornikaCh();}});
        tl3.addTextListener(new TextListener(){public void textValueChanged(TextEvent e){edycjaOdbiornikaCh();}});
        tc3.addTextListener(new TextListener(){public void textValueChanged(TextEvent e){edycjaOdbiornikaCh();}});
        f.addTextListener(new TextListener(){public void textValueChanged(TextEvent e){edycjaOdbiornikaCh();}});
        
        edycjaOdbiornikaOK.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){aktualizujWartosci();}});
      
        edycjaOdbiornikaZ.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e){
                    // Exactly one group is editable: the Z fields when the box is checked, the
                    // nine R, L, C fields when it is not.
                    boolean ed=edycjaOdbiornikaZ.getState();
                    tr1.setEditable(!ed);tr2.setEditable(!ed);tr3.setEditable(!ed);
                    tl1.setEditable(!ed);tl2.setEditable(!ed);tl3.setEditable(!ed);
                    tc1.setEditable(!ed);tc2.setEditable(!ed);tc3.setEditable(!ed);
                    z1.setEditable(ed);z2.setEditable(ed);z3.setEditable(ed);
                }});
    }
    
    /** Aktualizacja wpol tekstowych z impedancjami */
    void edycjaOdbiornikaCh(){
        // In Z mode nothing happens, so typed impedances are never overwritten. In R/L/C mode,
        // Fmt.odb2str builds each Z text from that phase's R, L and C and the frequency field.
        if(!(edycjaOdbiornikaZ.getState())){
            z1.setText(Fmt.odb2str(tr1,tl1,tc1,f));
            z2.setText(Fmt.odb2str(tr2,tl2,tc2,f));
            z3.setText(Fmt.odb2str(tr3,tl3,tc3,f));
        }
    }

}
