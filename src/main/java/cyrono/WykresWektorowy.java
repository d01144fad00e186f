/*
 * Shows the phasors of a three-phase circuit in its own AWT window. The constructor keeps an
 * Obwod, and initWektory turns its solved complex values into start/length pairs, chosen by
 * obwod1.typ. paint then maps each pair to pixels around a centre worked out from the current
 * window size. Voltages and currents share one origin but use separate scales, maxVectE and
 * 1.25*maxVectI, so both fit the plot. Checkboxes, zoom buttons, resizing and mouse moves only
 * change state fields and call repaint, so paint and the drawVect helpers it calls do all the
 * drawing.
 */
package cyrono;

import VisualNumerics.math.Complex;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

public class WykresWektorowy extends Frame {
    /**
     * Start point for vectors that begin at the origin.
     */
    Complex vZero = new Complex(0.0);

    /**
     * Window width and height in pixels, read in jbInit and again in zmRozm; paint derives the
     * centre and scale from them.
     */
    int xMax;
    int yMax;
    /**
     * Pixel length, at zoom 1, of a voltage whose size is maxVectE; for the initial 320x420 window
     * it is (min(320, 320) - 120)/2 = 100.
     */
    int vMax;
    /**
     * Screen position of the complex origin, recomputed at the start of every paint.
     */
    int xCenter;
    int yCenter;
    /**
     * One row per vector: {start re, start im, length re, length im}; the end point is start plus
     * length. Rows 0-2 are sources, 3-5 voltages, 6-8 currents and 9-14 extra quantities that
     * depend on obwod1.typ.
     */
    double [][]wektor = new double[15][4];
    /**
     * Visibility per row; it defaults to false, so rows that initWektory never fills are never
     * drawn.
     */
    boolean []wektorWidoczny = new boolean[15];
    /**
     * Packed 0xRRGGBB colour per row, filled by initKolory and read both by paint and by the
     * checkbox foregrounds.
     */
    int []kolor = new int[15];
    /**
     * Last mouse position inside the plot area, where the light grey cursor lines are drawn.
     */
    int kursorX;
    int kursorY;
    /**
     * Reference point chosen by a click, stored as an offset from the centre so it stays in place
     * relative to the origin after a resize; the cursor labels show values measured from it.
     */
    int kursorXc;
    int kursorYc;

    /**
     * Largest source voltage and largest current magnitude; every coordinate is divided by one of
     * them, so the biggest vector reaches vMax pixels at zoom 1.
     */
    double maxVectE;
    double maxVectI;

    double zoom = 1;
    /**
     * Index into tabZoom; the start value 3 selects 1.0, and the zoom buttons keep it between 0
     * and 7, the last index of the table.
     */
    int nZoom = 3;
    double []tabZoom = {0.25, 0.5, 0.75, 1.0, 1.5, 2.0, 3.5, 5.0};

    Obwod obwod1;

    Button zamknij = new Button("Zamknij");

    /**
     * Boxes e1..e3, u1..u3, i1..i3 and x1..x3 map in that order to vector rows 0-11; their labels
     * are set in initWektory according to the circuit type.
     */
    Checkbox e1_v = new Checkbox("", true);
    Checkbox e2_v = new Checkbox("", true);
    Checkbox e3_v = new Checkbox("", true);
    Checkbox u1_v = new Checkbox("", true);
    Checkbox u2_v = new Checkbox("", true);
    Checkbox u3_v = new Checkbox("", true);
    Checkbox i1_v = new Checkbox("", true);
    Checkbox i2_v = new Checkbox("", true);
    Checkbox i3_v = new Checkbox("", true);
    Checkbox x1_v = new Checkbox("", true);
    Checkbox x2_v = new Checkbox("", true);
    Checkbox x3_v = new Checkbox("", true);
    /**
     * Turns the measuring cursor and its two value labels on and off.
     */
    Checkbox kursor_v = new Checkbox("Kursor", false);
    Button zoomIn = new Button("Zoom in");
    Button zoomOut = new Button("Zoom out");
    Label kursorLabelE = new Label("U:", Label.LEFT);
    Label kursorLabelI = new Label("I:", Label.LEFT);
    Color czarny = new Color(0, 0, 0);
    Color bialy = new Color(255, 255, 255);

    //Construct the frame
    public WykresWektorowy(Obwod o1) {
        // obwod1 must be assigned before jbInit, which reads it to build the vectors and scales.
        obwod1 = o1;
        try  {
            // Any exception during setup is only printed, so the window may then stay partly
            // built.
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception {
        // Colours go first because initWektory may overwrite kolor[10] for type 1, and both must
        // run before the checkbox foregrounds below read kolor.
        initKolory();
        initWektory();

        setLocation(100, 100);
        setSize(320, 420);
        // With no layout manager every control keeps the absolute bounds set here; zmRozm moves
        // them when the window changes size.
        setLayout(null);
        setVisible(true);
        setTitle("Wykres wektorowy");
        // Needed so processWindowEvent receives the closing event and disposes the frame.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);

        // These positions equal what zmRozm computes for the initial 320x420 size (for example 420
        // - 65 = 355 and 320 - 110 = 210), so the first resize does not make the controls jump.
        zamknij.setBounds(210, 355, 90, 25);
        add(zamknij, null);

        zoomIn.setBounds(20, 355, 70, 25);
        zoomOut.setBounds(100, 355, 70, 25);
        this.add(zoomIn, null);
        this.add(zoomOut, null);

        // Each checkbox shows its text in its vector's colour on black, which doubles as a legend.
        e1_v.setForeground(new Color(kolor[0]));
        e1_v.setBackground(czarny);
        e1_v.setBounds(20, 292, 40, 25);
        this.add(e1_v, null);

        e2_v.setForeground(new Color(kolor[1]));
        e2_v.setBackground(czarny);
        e2_v.setBounds(60, 292, 40, 25);
        this.add(e2_v, null);

        e3_v.setForeground(new Color(kolor[2]));
        e3_v.setBackground(czarny);
        e3_v.setBounds(100, 292, 40, 25);
        this.add(e3_v, null);

        u1_v.setForeground(new Color(kolor[3]));
        u1_v.setBackground(czarny);
        u1_v.setBounds(20, 322, 40, 25);
        this.add(u1_v, null);

        u2_v.setForeground(new Color(kolor[4]));
        u2_v.setBackground(czarny);
        u2_v.setBounds(60, 322, 40, 25);
        this.add(u2_v, null);

        u3_v.setForeground(new Color(kolor[5]));
        u3_v.setBackground(czarny);
        u3_v.setBounds(100, 322, 40, 25);
        this.add(u3_v, null);

        i1_v.setForeground(new Color(kolor[6]));
        i1_v.setBackground(czarny);
        i1_v.setBounds(160, 292, 40, 25);
        this.add(i1_v, null);

        i2_v.setForeground(new Color(kolor[7]));
        i2_v.setBackground(czarny);
        i2_v.setBounds(200, 292, 40, 25);
        this.add(i2_v, null);

        i3_v.setForeground(new Color(kolor[8]));
        i3_v.setBackground(czarny);
        i3_v.setBounds(240, 292, 40, 25);
        this.add(i3_v, null);

        x1_v.setForeground(new Color(kolor[9]));
        x1_v.setBackground(czarny);
        x1_v.setBounds(160, 322, 40, 25);
        this.add(x1_v, null);

        x2_v.setForeground(new Color(kolor[10]));
        x2_v.setBackground(czarny);
        x2_v.setBounds(200, 322, 40, 25);
        this.add(x2_v, null);

        x3_v.setForeground(new Color(kolor[11]));
        x3_v.setBackground(czarny);
        x3_v.setBounds(240, 322, 40, 25);
        this.add(x3_v, null);

        kursor_v.setForeground(bialy);
        kursor_v.setBackground(czarny);
        kursor_v.setBounds(240, 30, 60, 20);
        this.add(kursor_v, null);

        kursorLabelE.setBounds(200, 50, 100, 20);
        kursorLabelE.setBackground(czarny);
        kursorLabelE.setForeground(bialy);
        kursorLabelE.setVisible(false);
        kursorLabelI.setBounds(200, 70, 100, 20);
        kursorLabelI.setBackground(czarny);
        kursorLabelI.setForeground(bialy);
        kursorLabelI.setVisible(false);
        this.add(kursorLabelE);
        this.add(kursorLabelI);

        // Taken after setSize so the first paint uses the real window size.
        xMax = this.getSize().width;
        yMax = this.getSize().height;

        // Types 0-2 scale voltages by the phase sources; types 3 and above by the line sources
        // e12, e23 and e31.
        if(obwod1.typ < 3)
            maxVectE = Math.max(Complex.abs(obwod1.e1), Math.max(Complex.abs(obwod1.e2), Complex.abs(obwod1.e3)));
        else
            maxVectE = Math.max(Complex.abs(obwod1.e12), Math.max(Complex.abs(obwod1.e23), Complex.abs(obwod1.e31)));
        // Currents always include i1..i3; types 2 and 3 also include the branch currents i12, i23
        // and i31.
        maxVectI = Math.max(Complex.abs(obwod1.i1), Math.max(Complex.abs(obwod1.i2), Complex.abs(obwod1.i3)));
        if((obwod1.typ>=2)&&(obwod1.typ<=3))
            maxVectI = Math.max(Math.max(maxVectI, Complex.abs(obwod1.i12)),
                                Math.max(Complex.abs(obwod1.i23), Complex.abs(obwod1.i31)));
        // For type 3 the current scale gets an extra 1.25 margin on top of the 1.25 applied in
        // paint, so currents draw shorter still.
        if(obwod1.typ == 3)
        	maxVectI *= 1.25;

        //Zdarzenia
        e1_v.addItemListener(new ItemListener(){
        	@Override
			public void itemStateChanged(ItemEvent e){
    	        // The second argument is the vector row this checkbox controls.
    	        v_sel(e, 0);
    	    }
    	});

        e2_v.addItemListener(new ItemListener(){
        	@Override
			public void itemStateChanged(ItemEvent e){
    	        v_sel(e, 1);
    	    }
    	});

        e3_v.addItemListener(new ItemListener(){
        	@Override
			public void itemStateChanged(ItemEvent e){
    	        v_sel(e, 2);
    	    }
    	});

        u1_v.addItemListener(new ItemListener(){
        	@Override
			public void itemStateChanged(ItemEvent e){
    	        v_sel(e, 3);
    	    }
    	});

        u2_v.addItemListener(new ItemListener(){
        	@Override
			public void itemStateChanged(ItemEvent e){
    	        v_sel(e, 4);
    	    }
    	});

        u3_v.addItemListener(new ItemListener(){
        	@Override
			public void itemStateChanged(ItemEvent e){
    	        v_sel(e, 5);
    	    }
    	});

        i1_v.addItemListener(new ItemListener(){
        	@Override
			public void itemStateChanged(ItemEvent e){
    	        v_sel(e, 6);
    	    }
    	});

        i2_v.addItemListener(new ItemListener(){
        	@Override
			public void itemStateChanged(ItemEvent e){
    	        v_sel(e, 7);
    	    }
    	});

        i3_v.addItemListener(new ItemListener(){
        	@Override
			public void itemStateChanged(ItemEvent e){
    	        v_sel(e, 8);
    	    }
    	});

        x1_v.addItemListener(new ItemListener(){
        	@Override
			public void itemStateChanged(ItemEvent e){
    	        v_sel(e, 9);
    	    }
    	});

        x2_v.addItemListener(new ItemListener(){
        	@Override
			public void itemStateChanged(ItemEvent e){
    	        v_sel(e, 10);
    	    }
    	});

        x3_v.addItemListener(new ItemListener(){
        	@Override
			public void itemStateChanged(ItemEvent e){
    	        v_sel(e, 11);
    	    }
    	});

        kursor_v.addItemListener(new ItemListener(){
        	@Override
			public void itemStateChanged(ItemEvent e){
    	        // Toggles the cursor mode and resets its read-out.
    	        kursor_sel();
    	    }
    	});

        this.addComponentListener(new java.awt.event.ComponentAdapter()  {
            @Override
			public void componentResized(ComponentEvent e)                {
                // Lays the controls out again for the new size.
                zmRozm();
            }
        });
        this.addMouseListener(new java.awt.event.MouseAdapter()  {
            @Override
			public void mouseClicked(MouseEvent e)              {
                // A click fixes the cursor reference point.
                myszKlik(e);
            }
            @Override
			public void mousePressed(MouseEvent e)  {}
            @Override
			public void mouseReleased(MouseEvent e) {	}
        });
        this.addMouseMotionListener(new java.awt.event.MouseMotionAdapter()  {
            @Override
			public void mouseDragged(MouseEvent e)                 {}
            @Override
			public void mouseMoved(MouseEvent e)                        {
                // Moving the mouse updates the cursor lines and the value read-out.
                myszAkcja(e);
            }
        });
        zamknij.addActionListener(new java.awt.event.ActionListener()  {
            @Override
			public void actionPerformed(ActionEvent e)  {
                zamknijAkcja();
            }
        });
        zoomIn.addActionListener(new java.awt.event.ActionListener()  {
            @Override
			public void actionPerformed(ActionEvent e)  {
                zoomInAkcja();
            }
        });
        zoomOut.addActionListener(new java.awt.event.ActionListener()  {
            @Override
			public void actionPerformed(ActionEvent e)  {
                zoomOutAkcja();
            }
        });
    }

    //Malowanie komponentów
    @Override
	public void paint(Graphics g){
        int i = 0;

		// The bottom 100 pixels are kept for the controls, so the plot centre is the middle of the
		// area above them.
		xCenter = xMax/2;
		yCenter = (yMax-100)/2;
		// 60 pixels of margin on each side of the smaller plot dimension; a 320x420 window gives
		// vMax = 100.
		vMax = (Math.min(xMax, yMax-100)-120)/2;

		g.setFont(new Font("Dialog", Font.BOLD, 12));
		// Sets the black background on every paint; drawing then uses white first.
		this.setBackground(new Color(0, 0, 0));
        g.setColor(new Color(255, 255, 255));

        // Shows the current zoom factor, for example "1.0x".
        g.drawString(zoom+"x", 30, 45);
        // Axes with Re/Im arrows are drawn only for types 0 and 1.
        if(obwod1.typ < 2) {
            // oś X
            g.drawLine(40,yCenter,xMax - 40,yCenter);
            g.drawLine(xMax - 40,yCenter,xMax - 47,yCenter - 5);
    	    g.drawLine(xMax - 40,yCenter,xMax - 47,yCenter + 5);
            g.drawString("Re",xMax - 47,yCenter + 20);
            // oś Y
    	    g.drawLine(xCenter,40,xCenter,yMax - 140);
    	    g.drawLine(xCenter,40,xCenter - 5,47);
    	    g.drawLine(xCenter,40,xCenter + 5,47);
    	    g.drawString("Im",xCenter + 10,40);

    	    // 0
    	    g.drawString("0",xCenter + 2,yCenter + 12);
        }
	    // Light grey lines cross at the mouse position, darker lines at the clicked reference
	    // point.
	    if(kursor_v.getState()) {
		    g.setColor(new Color(150,150,150));
		    g.drawLine(40,kursorY,xMax - 40,kursorY);
		    g.drawLine(kursorX,40,kursorX,yMax - 140);
            g.setColor(new Color(80,80,80));
            g.drawLine(40,kursorYc + yCenter,xMax - 40,kursorYc + yCenter);
            g.drawLine(kursorXc + xCenter,40,kursorXc + xCenter,yMax - 140);
        }
	    // Source vectors carry the labels (1), (2) and (3); the label stays on screen even when
	    // the vector is hidden.
	    drawVect(g,0,maxVectE,"(1)");
	    drawVect(g,1,maxVectE,"(2)");
	    drawVect(g,2,maxVectE,"(3)");

	    // Rows 3-5 have no label, so a hidden row draws nothing; for type 3 they are never filled
	    // and stay hidden.
	    for(i=3;i<6;i++)
	        drawVect(g,i,maxVectE,"");
	    // Current start points lie on voltage points: the start is multiplied by
	    // 1.25*maxVectI/maxVectE and then divided by maxV = 1.25*maxVectI, which leaves
	    // start/maxVectE. The length uses the current scale, so the largest current spans
	    // 0.8*vMax*zoom pixels.
	    for(i=6;i<9;i++)
            if(wektorWidoczny[i]) {
        	    g.setColor(new Color(kolor[i]));
        	    drawVect(g,wektor[i][0]*1.25*maxVectI/maxVectE,wektor[i][1]*1.25*maxVectI/maxVectE,
       	             wektor[i][2],wektor[i][3],1.25*maxVectI);
    	    }
        // Extra vectors depend on the circuit type; type 4 has none here, so only rows 0-8 are
        // drawn for it.
        switch(obwod1.typ) {
        case 0:
        case 1: // napięcie punktu neutralnego i prąd zastępczy
                // Neutral point voltage on the voltage scale; row 10, set only for type 1, is a
                // current and uses the current scale.
                drawVect(g,9,maxVectE,"N");
    		    if(wektorWidoczny[10]) {
        		    g.setColor(new Color(kolor[10]));
        	        drawVect(g,wektor[10][0]*1.25*maxVectI/maxVectE,wektor[10][1]*1.25*maxVectI/maxVectE,
             	             wektor[10][2],wektor[10][3],1.25*maxVectI);
                }
                break;
        case 2:
        case 3: // układ trójkąt
                // Rows 9-14 are all drawn as currents; for type 2 rows 12-14 are never filled and
                // stay hidden.
                for(i=9;i<15;i++)
                    if(wektorWidoczny[i]) {
            		    g.setColor(new Color(kolor[i]));
                	    drawVect(g,wektor[i][0]*1.25*maxVectI/maxVectE,wektor[i][1]*1.25*maxVectI/maxVectE,
                	             wektor[i][2],wektor[i][3],1.25*maxVectI);
            	    }
                break;
		}
    }

    //--------------------------------------------------------------------------
    void initWektory() {

        // Fills the vector rows and checkbox labels for each circuit type and hides boxes with no
        // vector; each dodajWektor call also makes its row visible.
        switch(obwod1.typ) {
        case 0:
            // Types 0 and 1: sources and the neutral voltage start at the origin, while phase
            // voltages and currents start at the neutral point u0.
            dodajWektor(0,vZero,obwod1.e1);
            dodajWektor(1,vZero,obwod1.e2);
            dodajWektor(2,vZero,obwod1.e3);
            dodajWektor(3,obwod1.u0,obwod1.u1);
            dodajWektor(4,obwod1.u0,obwod1.u2);
            dodajWektor(5,obwod1.u0,obwod1.u3);
            dodajWektor(6,obwod1.u0,obwod1.i1);
            dodajWektor(7,obwod1.u0,obwod1.i2);
            dodajWektor(8,obwod1.u0,obwod1.i3);
            dodajWektor(9,vZero,obwod1.u0);
            // opisy
            e1_v.setLabel("E1");
            e2_v.setLabel("E2");
            e3_v.setLabel("E3");
            u1_v.setLabel("U1");
            u2_v.setLabel("U2");
            u3_v.setLabel("U3");
            i1_v.setLabel("I1");
            i2_v.setLabel("I2");
            i3_v.setLabel("I3");
            x1_v.setLabel("Un");
            x2_v.setVisible(false);
            x3_v.setVisible(false);
            break;
        case 1: // prąd zastępczy
            dodajWektor(0,vZero,obwod1.e1);
            dodajWektor(1,vZero,obwod1.e2);
            dodajWektor(2,vZero,obwod1.e3);
            dodajWektor(3,obwod1.u0,obwod1.u1);
            dodajWektor(4,obwod1.u0,obwod1.u2);
            dodajWektor(5,obwod1.u0,obwod1.u3);
            dodajWektor(6,obwod1.u0,obwod1.i1);
            dodajWektor(7,obwod1.u0,obwod1.i2);
            dodajWektor(8,obwod1.u0,obwod1.i3);
            dodajWektor(9,vZero,obwod1.u0);
            dodajWektor(10,obwod1.u0,obwod1.i0);
            // opisy
            e1_v.setLabel("E1");
            e2_v.setLabel("E2");
            e3_v.setLabel("E3");
            u1_v.setLabel("U1");
            u2_v.setLabel("U2");
            u3_v.setLabel("U3");
            i1_v.setLabel("I1");
            i2_v.setLabel("I2");
            i3_v.setLabel("I3");
            x1_v.setLabel("Un");
            x2_v.setLabel("In");
            // Overrides the yellow set by initKolory before jbInit copies the colour to box x2_v.
            kolor[10] = packColor(255,0,255);
            x3_v.setVisible(false);
            break;
        case 2:
            // Type 2: each line voltage and branch current starts at the tip of a phase source, so
            // the voltages join the source tips.
            dodajWektor(0,vZero,obwod1.e1);
            dodajWektor(1,vZero,obwod1.e2);
            dodajWektor(2,vZero,obwod1.e3);
            dodajWektor(3,obwod1.e2,obwod1.u12);
            dodajWektor(4,obwod1.e3,obwod1.u23);
            dodajWektor(5,obwod1.e1,obwod1.u31);
            dodajWektor(6,obwod1.u0,obwod1.i1);
            dodajWektor(7,obwod1.u0,obwod1.i2);
            dodajWektor(8,obwod1.u0,obwod1.i3);
            dodajWektor(9,obwod1.e2,obwod1.i12);
            dodajWektor(10,obwod1.e3,obwod1.i23);
            dodajWektor(11,obwod1.e1,obwod1.i31);
            // opisy
            e1_v.setLabel("E1");
            e2_v.setLabel("E2");
            e3_v.setLabel("E3");
            u1_v.setLabel("U12");
            u2_v.setLabel("U23");
            u3_v.setLabel("U31");
            i1_v.setLabel("I1");
            i2_v.setLabel("I2");
            i3_v.setLabel("I3");
            x1_v.setLabel("I12");
            x2_v.setLabel("I23");
            x3_v.setLabel("I31");
            break;
        case 3:
            // Only line voltages are known, so e1 is placed so that the three corners e1, e1 - e12
            // and e1 + e31 average to zero: (3e1 - e12 + e31)/3 = e1 - (e12 - e31)/3 = 0. The
            // triangle is therefore centred on the origin.
            Complex e1 = Complex.divide(Complex.subtract(obwod1.e12,obwod1.e31),3);
            dodajWektor(0,Complex.subtract(e1,obwod1.e12),obwod1.e12);
            dodajWektor(1,Complex.add(e1,obwod1.e31),obwod1.e23);
            dodajWektor(2,e1,obwod1.e31);
            // Currents start at the triangle corners, the same corners as the line voltages.
            dodajWektor(6,Complex.subtract(e1,obwod1.e12),obwod1.i1);
            dodajWektor(7,Complex.add(e1,obwod1.e31),obwod1.i2);
            dodajWektor(8,e1,obwod1.i3);
            dodajWektor(9,Complex.subtract(e1,obwod1.e12),obwod1.i12);
            dodajWektor(10,Complex.add(e1,obwod1.e31),obwod1.i23);
            dodajWektor(11,e1,obwod1.i31);
            // Rows 12-14 are the negated branch currents, drawn from the corner where the other
            // end of each branch meets; v_sel switches them together with rows 9-11.
            dodajWektor(12,Complex.subtract(e1,obwod1.e12),Complex.multiply(obwod1.i31,-1.0));
            dodajWektor(13,Complex.add(e1,obwod1.e31),Complex.multiply(obwod1.i12,-1.0));
            dodajWektor(14,e1,Complex.multiply(obwod1.i23,-1.0));
            // opisy
            e1_v.setLabel("E12");
            e2_v.setLabel("E23");
            e3_v.setLabel("E31");
            u1_v.setVisible(false);
            u2_v.setVisible(false);
            u3_v.setVisible(false);
            i1_v.setLabel("I1");
            i2_v.setLabel("I2");
            i3_v.setLabel("I3");
            x1_v.setLabel("I12");
            x2_v.setLabel("I23");
            x3_v.setLabel("I31");
            break;
        case 4:
            // Type 4: line sources run between phase voltage tips, phase voltages start at the
            // origin, and each line current starts at a branch current point.
            dodajWektor(0,obwod1.u2,obwod1.e12);
            dodajWektor(1,obwod1.u3,obwod1.e23);
            dodajWektor(2,obwod1.u1,obwod1.e31);
            dodajWektor(3, vZero,obwod1.u1);
            dodajWektor(4, vZero,obwod1.u2);
            dodajWektor(5, vZero,obwod1.u3);
            dodajWektor(6,obwod1.i31, obwod1.i1);
            dodajWektor(7,obwod1.i12, obwod1.i2);
            dodajWektor(8,obwod1.i23, obwod1.i3);
            // opisy
            e1_v.setLabel("E12");
            e2_v.setLabel("E23");
            e3_v.setLabel("E31");
            u1_v.setLabel("U1");
            u2_v.setLabel("U2");
            u3_v.setLabel("U3");
            i1_v.setLabel("I1");
            i2_v.setLabel("I2");
            i3_v.setLabel("I3");
            x1_v.setVisible(false);
            x2_v.setVisible(false);
            x3_v.setVisible(false);
            break;
        }
    }
    //--------------------------------------------------------------------------
    void dodajWektor(int i, Complex vSt, Complex vLen) {
        // Stores start and length as doubles and marks the row visible; start plus length is the
        // vector's end point.
        wektor[i][0] = vSt.re;
        wektor[i][1] = vSt.im;
        wektor[i][2] = vLen.re;
        wektor[i][3] = vLen.im;
        wektorWidoczny[i] = true;
    }
    //--------------------------------------------------------------------------
    void initKolory() {
        // kolory emasy
        kolor[0] = packColor(0,255,0);
        kolor[1] = packColor(0,255,0);
        kolor[2] = packColor(0,255,0);
        // kolory napięć
        kolor[3] = packColor(0,0,255);
        kolor[4] = packColor(0,0,255);
        kolor[5] = packColor(0,0,255);
        // kolory prądów
        kolor[6] = packColor(255,0,0);
        kolor[7] = packColor(255,0,0);
        kolor[8] = packColor(255,0,0);
        // kolory napięć zastępczych
        kolor[9] = packColor(255,255,0);
        kolor[10] = packColor(255,255,0);
        kolor[11] = packColor(255,255,0);
        // kolory prądów zastępczych
        kolor[12] = packColor(255,0,255);
        kolor[13] = packColor(255,0,255);
        kolor[14] = packColor(255,0,255);
    }
    //--------------------------------------------------------------------------
    int packColor(int r, int g, int b) {return r*65536+g*256+b;}
    //--------------------------------------------------------------------------
    void drawVect(Graphics g, Complex vSt, Complex vLen, double maxV) {
        // Same drawing as the double-based overload, but with the arrow barbs spread at 0.12 rad
        // instead of 0.09.
        Complex vEnd = Complex.add(vSt,vLen);

        int xSt = xCenter + Math.round((float)(zoom*vMax*vSt.re/maxV));
        int ySt = yCenter - Math.round((float)(zoom*vMax*vSt.im/maxV));
        int x2 = xCenter + Math.round((float)(zoom*vMax*vEnd.re/maxV));
        int y2 = yCenter - Math.round((float)(zoom*vMax*vEnd.im/maxV));

        // The point 85% along the shaft sets the barb length, 15% of the vector.
        int x3 = xSt + 85*(x2 - xSt)/100;
        int y3 = ySt + 85*(y2 - ySt)/100;

        g.drawLine(xSt,ySt,x2,y2);
        // Rotates the shaft-to-85% segment about the start by +0.12 and -0.12 rad; the two results
        // are the barb ends, joined to the tip.
        g.drawLine(x2,y2,Math.round((float)(xSt + (x3 - xSt)*Math.cos(0.12) - (y3 - ySt)*Math.sin(0.12))),
                         Math.round((float)(ySt + (x3 - xSt)*Math.sin(0.12) + (y3 - ySt)*Math.cos(0.12))));
        g.drawLine(x2,y2,Math.round((float)(xSt + (x3 - xSt)*Math.cos(-0.12) - (y3 - ySt)*Math.sin(-0.12))),
                         Math.round((float)(ySt + (x3 - xSt)*Math.sin(-0.12) + (y3 - ySt)*Math.cos(-0.12))));
    }
    //--------------------------------------------------------------------------
    void drawVect(Graphics g, int i, double maxV, String s) {
        // The colour is set before the visibility test, so a label drawn for a hidden vector still
        // uses the vector's colour.
        g.setColor(new Color(kolor[i]));
        if(wektorWidoczny[i]) {
            // Rows with a label are scaled by maxVectE no matter what maxV is passed.
            if(s.length() > 0)
                drawVect(g,wektor[i][0],wektor[i][1],wektor[i][2],wektor[i][3],maxVectE,s);
            else
            	drawVect(g,wektor[i][0],wektor[i][1],wektor[i][2],wektor[i][3],maxVectE);
        }
        else
            if(s.length() > 0)
                drawVectLabel(g,wektor[i][0],wektor[i][1],wektor[i][2],wektor[i][3],maxVectE,s);
    }
    //--------------------------------------------------------------------------
    void drawVect(Graphics g, double vStre, double vStim, double vLenre, double vLenim, double maxV) {
        // Screen y grows downward, so the imaginary part is subtracted from yCenter to make it
        // point up.
        double vEndre = vStre + vLenre;
        double vEndim = vStim + vLenim;

        int xSt = xCenter + Math.round((float)(zoom*vMax*vStre/maxV));
        int ySt = yCenter - Math.round((float)(zoom*vMax*vStim/maxV));
        int x2 = xCenter + Math.round((float)(zoom*vMax*vEndre/maxV));
        int y2 = yCenter - Math.round((float)(zoom*vMax*vEndim/maxV));

        // Integer arithmetic truncates; for example a 50-pixel shaft gives x3 = xSt + 42.
        int x3 = xSt + 85*(x2 - xSt)/100;
        int y3 = ySt + 85*(y2 - ySt)/100;

        g.drawLine(xSt,ySt,x2,y2);
        // The barbs are the 85% point rotated by ±0.09 rad about the start point.
        g.drawLine(x2,y2,Math.round((float)(xSt + (x3 - xSt)*Math.cos(0.09) - (y3 - ySt)*Math.sin(0.09))),
                         Math.round((float)(ySt + (x3 - xSt)*Math.sin(0.09) + (y3 - ySt)*Math.cos(0.09))));
        g.drawLine(x2,y2,Math.round((float)(xSt + (x3 - xSt)*Math.cos(-0.09) - (y3 - ySt)*Math.sin(-0.09))),
                         Math.round((float)(ySt + (x3 - xSt)*Math.sin(-0.09) + (y3 - ySt)*Math.cos(-0.09))));
    }
    //--------------------------------------------------------------------------
    void drawVect(Graphics g, double vStre, double vStim, double vLenre, double vLenim, double maxV,String s) {
        double vEndre = vStre + vLenre;
        double vEndim = vStim + vLenim;

        int xSt = xCenter + Math.round((float)(zoom*vMax*vStre/maxV));
        int ySt = yCenter - Math.round((float)(zoom*vMax*vStim/maxV));
        int x2 = xCenter + Math.round((float)(zoom*vMax*vEndre/maxV));
        int y2 = yCenter - Math.round((float)(zoom*vMax*vEndim/maxV));

        int x3 = xSt + 85*(x2 - xSt)/100;
        int y3 = ySt + 85*(y2 - ySt)/100;

        int dx = x2 - xSt;
        int dy = y2 - ySt;
        g.drawLine(xSt,ySt,x2,y2);
        g.drawLine(x2,y2,Math.round((float)(xSt + (x3 - xSt)*Math.cos(0.09) - (y3 - ySt)*Math.sin(0.09))),
                         Math.round((float)(ySt + (x3 - xSt)*Math.sin(0.09) + (y3 - ySt)*Math.cos(0.09))));
        g.drawLine(x2,y2,Math.round((float)(xSt + (x3 - xSt)*Math.cos(-0.09) - (y3 - ySt)*Math.sin(-0.09))),
                         Math.round((float)(ySt + (x3 - xSt)*Math.sin(-0.09) + (y3 - ySt)*Math.cos(-0.09))));
        // opis tuż za grotem wektora
        x3 = xSt + (int)(dx*(1+10/Math.sqrt(dx*dx + dy*dy)))-6;
        System.out.println(200.0/(dx*dx + dy*dy));
		y3 = ySt + (int)(dy*(1+10/Math.sqrt(dx*dx + dy*dy)))+6;
        g.drawString(s,x3,y3);
    }
    //--------------------------------------------------------------------------
    void drawVectLabel(Graphics g, double vStre, double vStim, double vLenre, double vLenim, double maxV,String s) {
        // Places only the label, at the same spot drawVect would use, so labels stay visible while
        // their vector is hidden.
        double vEndre = vStre + vLenre;
        double vEndim = vStim + vLenim;

        int xSt = xCenter + Math.round((float)(zoom*vMax*vStre/maxV));
        int ySt = yCenter - Math.round((float)(zoom*vMax*vStim/maxV));
        int x2 = xCenter + Math.round((float)(zoom*vMax*vEndre/maxV));
        int y2 = yCenter - Math.round((float)(zoom*vMax*vEndim/maxV));

        int dx = x2 - xSt;
        int dy = y2 - ySt;
		int x3 = xSt + (int)(dx*(1+10/Math.sqrt(dx*dx + dy*dy)))-6;
		int y3 = ySt + (int)(dy*(1+10/Math.sqrt(dx*dx + dy*dy)))+6;
        g.drawString(s,x3,y3);
    }
    //--------------------------------------------------------------------------
    //Close action performed
    void zamknijAkcja() {
        // Releases the window; nothing else holds state here.
        this.dispose();
    }
    //--------------------------------------------------------------------------
    //zoomIn action performed
    void zoomInAkcja() {
        // Steps up the zoom table, stopping at its last entry, 5.0.
        if(nZoom < 7) {
            nZoom++;
            zoom = tabZoom[nZoom];
            repaint();
        }
    }
    //--------------------------------------------------------------------------
    //zoomOut action performed
    void zoomOutAkcja() {
        // Steps down to the first entry, 0.25, at the lowest.
        if(nZoom > 0) {
            nZoom--;
            zoom = tabZoom[nZoom];
            repaint();
        }
    }
    //--------------------------------------------------------------------------
    // wybór wektorów
    void v_sel(ItemEvent e, int w) {
        // getSelectedObjects returns null when the box is unchecked, so the row becomes visible
        // only when checked.
        wektorWidoczny[w] = e.getItemSelectable().getSelectedObjects() != null;
        // w układzie typu 3 prądy 12..14 są pokazywane razem z prądami 9..11
        if(obwod1.typ == 3)
        	if((w >= 9) && (w <= 11)) {
        		switch(w) {
        		case 9:
		            wektorWidoczny[13] = e.getItemSelectable().getSelectedObjects() != null;
        			break;
        		case 10:
		            wektorWidoczny[14] = e.getItemSelectable().getSelectedObjects() != null;
        			break;
        		case 11:
		            wektorWidoczny[12] = e.getItemSelectable().getSelectedObjects() != null;
        			break;
        		}
            }
        repaint();
    }
    //--------------------------------------------------------------------------
    // wybór kursora
    void kursor_sel() {
       // Both read-out labels follow the checkbox and are reset to zero.
       kursorLabelE.setVisible(kursor_v.getState());
       kursorLabelE.setText("U: 0");
       kursorLabelI.setVisible(kursor_v.getState());
       kursorLabelI.setText("I: 0");
       // The mouse lines move back to the centre, but the reference offset kursorXc/kursorYc is
       // kept from the last click.
       kursorX = xCenter;
       kursorY = yCenter;
       if(kursor_v.getState())
          this.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
       else
          this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

       repaint();
    }
    //--------------------------------------------------------------------------
    // Zmiana rozmiaru
    void zmRozm() {
        // Re-reads the size and enforces a 290x300 minimum; setSize may fire another resize event,
        // which lays the controls out again.
        xMax = this.getSize().width;
        yMax = this.getSize().height;

        if((xMax < 290)||(yMax < 300)) {
            xMax = (xMax < 290) ? 290:xMax;
            yMax = (yMax < 300) ? 300:yMax;
            this.setSize(xMax,yMax);
        }
        // Controls are anchored to the bottom and right edges so they keep their place at any
        // size.
        zamknij.setBounds(xMax-110, yMax-65, 90, 25);

        zoomIn.setBounds(20, yMax-65, 70, 25);
        zoomOut.setBounds(100, yMax-65, 70, 25);

        e1_v.setBounds(20, yMax-128, 40, 25);
        e2_v.setBounds(60, yMax-128, 40, 25);
        e3_v.setBounds(100, yMax-128, 40, 25);
        u1_v.setBounds(20, yMax-98, 40, 25);
        u2_v.setBounds(60, yMax-98, 40, 25);
        u3_v.setBounds(100, yMax-98, 40, 25);
        i1_v.setBounds(160, yMax-128, 40, 25);
        i2_v.setBounds(200, yMax-128, 40, 25);
        i3_v.setBounds(240, yMax-128, 40, 25);
        x1_v.setBounds(160, yMax-98, 40, 25);
        x2_v.setBounds(200, yMax-98, 40, 25);
        x3_v.setBounds(240, yMax-98, 40, 25);

        kursor_v.setBounds(xMax-80, 30, 60, 20);
        kursorLabelE.setBounds(xMax-120, 50, 100, 20);
        kursorLabelI.setBounds(xMax-120, 70, 100, 20);

        repaint();
    }
    //--------------------------------------------------------------------------
    //przesuwanie kursora - klik
    void myszKlik(MouseEvent e) {
        // Only in cursor mode, and only inside the area the axes span.
        if(kursor_v.getState()) {
            if((e.getX() > 40)&&(e.getX() < xMax - 40)&&(e.getY() > 40)&&(e.getY() < yMax - 140)) {
                // The reference point is stored relative to the centre, and the labels below then
                // compute to zero at the click point.
                kursorXc = e.getX() - xCenter;
                kursorYc = e.getY() - yCenter;
                kursorX = e.getX();
                kursorY = e.getY();
                // Pixel offsets from the reference become values by multiplying by
                // maxVectE/(vMax*zoom), the inverse of the draw scale; y is negated because screen
                // y grows downward.
                kursorLabelE.setText("U: "+Fmt.cpl2str(new Complex(
                                                     (kursorX - xCenter - kursorXc)*maxVectE/(vMax*zoom),
                                                     -(kursorY - yCenter - kursorYc)*maxVectE/(vMax*zoom))));
                kursorLabelI.setText("I: "+Fmt.cpl2str(new Complex(
                                                     (kursorX - xCenter - kursorXc)*1.25*maxVectI/(vMax*zoom),
                                                     -(kursorY - yCenter - kursorYc)*1.25*maxVectI/(vMax*zoom))));
                repaint();
            }
        }
    }
    //--------------------------------------------------------------------------
    //przesuwanie kursora - ruch
    void myszAkcja(MouseEvent e) {
        // With vMax = 100, zoom = 1 and maxVectE = 230, a mouse 50 pixels right of the reference
        // reads U re = 50*230/100 = 115.
        if(kursor_v.getState()) {
            if((e.getX() > 40)&&(e.getX() < xMax - 40)&&(e.getY() > 40)&&(e.getY() < yMax - 140)) {
                kursorLabelE.setText("U: "+Fmt.cpl2str(new Complex(
                                                     (e.getX() - xCenter - kursorXc)*maxVectE/(vMax*zoom),
                                                     -(e.getY() - yCenter - kursorYc)*maxVectE/(vMax*zoom))));
                // Currents use 1.25*maxVectI, matching the scale paint uses for current lengths.
                kursorLabelI.setText("I: "+Fmt.cpl2str(new Complex(
                                                     (e.getX() - xCenter - kursorXc)*1.25*maxVectI/(vMax*zoom),
                                                     -(e.getY() - yCenter - kursorYc)*1.25*maxVectI/(vMax*zoom))));

                kursorX = e.getX();
                kursorY = e.getY();

                repaint();
            }
        }
    }
    //--------------------------------------------------------------------------
    //Overridden so the window is disposed when closed
    @Override
	protected void processWindowEvent(WindowEvent e)  {
        // Window events other than closing are ignored here; closing releases the frame.
        if(e.getID() == WindowEvent.WINDOW_CLOSING)
            dispose();
    }

    void myszRuch(MouseEvent e) {
    }
}
