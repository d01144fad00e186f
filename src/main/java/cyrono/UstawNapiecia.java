/*
 * Provides a fixed-size AWT window for editing three complex voltages by dragging the tips of
 * their phasor arrows on a plotted complex plane. The three tip coordinates live in tabRe/tabIm as
 * unscaled plot units. paint draws them, and the mouse handlers pick and move one tip at a time.
 * The skala choice sets a multiplier that is applied only when values are shown as text or written
 * back. Pressing the button copies the scaled values into the text fields of the calling panel,
 * chosen by obwod.typ, and then disposes the window.
 */
package cyrono;

import VisualNumerics.math.Complex;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

public class UstawNapiecia extends Frame{

	Button zamknij=new Button("Zapisz i zamknij");
	Choice skala=new Choice();
	/**
	 * Tip coordinates of the three phasors in plot units, where 1.0 maps to vMax*zoom/maxV pixels
	 * (100 px with the fixed defaults); skalaE is not applied here.
	 */
	double tabRe[]=new double[3],tabIm[]=new double[3];
	private int xCenter=160,yCenter=160,xMax=320,yMax=420;
	/**
	 * None of these are reassigned in the shown code, so maxV, maxVectE and zoom stay 1.0 and
	 * pixel/unit conversion is a constant factor of 100.
	 */
	private double maxV=1.0d,maxVectE=1.0d,skalaE=1.0d,zoom=1.0d,vMax=100.0;	

	private double dX,dY;
	/**
	 * Index of the tip being dragged; only meaningful while flagaEdycji is true, which myszKlik
	 * sets only after assigning it.
	 */
	private int wektorEdytowany=-1;
	private boolean flagaEdycji=false;
	boolean gwiazda=false;
	private Obwod obwod;
	private Panel panel;
	
	public UstawNapiecia(Obwod o,Panel pan) {
		tabRe[0]=1.0;
		tabIm[0]=0.0;
		// Tip 0 starts at 1+0j, tip 1 at the conjugate of o.a and tip 2 at o.a itself.
		tabRe[1]=o.a.re;
		tabIm[1]=-o.a.im;
		tabRe[2]=o.a.re;
		tabIm[2]=o.a.im;

		obwod=o;
		panel=pan;

		// Any exception from building the UI is only printed, leaving a partially built window.
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	//Component initialization
	private void jbInit() throws Exception  {
		setLocation(100,100);
	setSize(xMax,yMax);
	setLayout(null);
	setVisible(true);
	setResizable(false);
	setTitle("Ustaw napięcia");

	enableEvents(AWTEvent.WINDOW_EVENT_MASK);

	zamknij.setBounds(190,yMax-65,110,25);
	this.add(zamknij, null);
	// Evaluates to y=310 (320+10-20), just below the "Skala:" label drawn at y=300.
	skala.setBounds(190,xMax+(xMax/32)-20,60,20);
	skala.addItem("0.1");skala.addItem("1");skala.addItem("10");
	skala.addItem("100");skala.addItem("1000");
	// Selecting "1" here matches the initial skalaE of 1.0; changing one without the other makes
	// the display disagree with the chosen item.
	skala.select("1");
	add(skala,null);

	skala.addItemListener(new java.awt.event.ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			skalaAkcja(e);
		}
	});
	zamknij.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			zamknijAkcja();
		}
	});
	this.addComponentListener(new java.awt.event.ComponentAdapter() {
		public void componentResized(ComponentEvent e) {
			zmRozm();
		}
	});
	this.addMouseListener(new java.awt.event.MouseAdapter() {
		public void mousePressed(MouseEvent e) {
			myszKlik(e);
		}
		public void mouseReleased(MouseEvent e) {
			// Releasing only restores the cursor; flagaEdycji is cleared on the next press
			// instead.
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	});
	this.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
		public void mouseDragged(java.awt.event.MouseEvent e) {
			myszPrzesuw(e);
		}
	});
}

	//paint
	public void paint(java.awt.Graphics g) {
		setBackground(new Color(0,0,0));
		g.setColor(new Color(255,255,255));
		//skala label
		g.drawString("Skala:",190,xMax-20);
	// For typ 0-2 the three tips are shown as phase values; otherwise the pairwise differences
	// E1-E2, E2-E3, E3-E1 are shown, matching what zamknijAkcja writes back for typ 3 and 4.
	if(obwod.typ<3){ //napiecia fazowe
		g.drawString("E1="+Fmt.cpl2str(new Complex(tabRe[0]*skalaE,tabIm[0]*skalaE)),30,xMax-20);
		g.drawString("E2="+Fmt.cpl2str(new Complex(tabRe[1]*skalaE,tabIm[1]*skalaE)),30,xMax+10);
		g.drawString("E3="+Fmt.cpl2str(new Complex(tabRe[2]*skalaE,tabIm[2]*skalaE)),30,xMax+40);
	}
	else{ // trojkat
		g.drawString("E12="+Fmt.cpl2str(new Complex((tabRe[0]-tabRe[1])*skalaE,(tabIm[0]-tabIm[1])*skalaE)),30,xMax-20);
		g.drawString("E23="+Fmt.cpl2str(new Complex((tabRe[1]-tabRe[2])*skalaE,(tabIm[1]-tabIm[2])*skalaE)),30,xMax+10);
		g.drawString("E31="+Fmt.cpl2str(new Complex((tabRe[2]-tabRe[0])*skalaE,(tabIm[2]-tabIm[0])*skalaE)),30,xMax+40);
	}
	//osie
		g.drawLine(40,yCenter,xMax-40,yCenter); //os x
		g.drawLine(xMax-40,yCenter,xMax-47,yCenter-5);//sirka strzalki == 7px
		g.drawLine(xMax-40,yCenter,xMax-47,yCenter+5);
		g.drawString("Re",xMax-47,yCenter+20);
		g.drawLine(xCenter,40,xCenter,yMax-140); //os y
		g.drawLine(xCenter,40,xCenter-5,47);
		g.drawLine(xCenter,40,xCenter+5,47);
		g.drawString("Im",xCenter+10,40);
	// Star types draw each phasor from the origin, while the delta branch draws arrows between
	// tips, e.g. from tip 1 to tip 0 for E12.
	if(obwod.typ<3){	//faza
		g.setColor(new Color(255,0,0));
		drawVect(g,tabRe[0],tabIm[0],maxV);
		g.setColor(new Color(0,255,0));
		drawVect(g,tabRe[1],tabIm[1],maxV);
		g.setColor(new Color(0,0,255));
		drawVect(g,tabRe[2],tabIm[2],maxV);
	}
	else{  //trojkat
		g.setColor(new Color(255,0,0));
		drawVect(g,tabRe[1],tabIm[1],tabRe[0],tabIm[0],maxV);
		g.setColor(new Color(0,255,0));
		drawVect(g,tabRe[2],tabIm[2],tabRe[1],tabIm[1],maxV);
		g.setColor(new Color(0,0,255));
		drawVect(g,tabRe[0],tabIm[0],tabRe[2],tabIm[2],maxV);
	}
}
	//rysuje strzalke wektora od srodka ukladu wspolrzednych
	void drawVect(java.awt.Graphics g,double re,double im, double maxV) {
		// Screen y grows downward, so the imaginary part is subtracted; with defaults, re=0.5,
		// im=0.5 gives (210,110).
		int x2=xCenter+Math.round((float)(zoom*vMax*re/maxV));
		int y2=yCenter-Math.round((float)(zoom*vMax*im/maxV));
		// Point 85% along the shaft, truncated by integer division toward zero; rotating it by ±A
		// radians about the origin gives the two arrowhead arm ends.
		int x3=xCenter+85*(x2-xCenter)/100;
		int y3=yCenter+85*(y2-yCenter)/100;
		int x4,y4;
		double A=0.12;
		g.drawLine(xCenter,yCenter,x2,y2);
		//lewe ramie strzalki
		x4=Math.round((float)(xCenter+(x3-xCenter)*Math.cos(A)-(y3-yCenter)*Math.sin(A)));
		y4=Math.round((float)(yCenter+(x3-xCenter)*Math.sin(A)+(y3-yCenter)*Math.cos(A)));
		g.drawLine(x2,y2,x4,y4);
		//prawe ramie
		x4=Math.round((float)(xCenter+(x3-xCenter)*Math.cos(-A)-(y3-yCenter)*Math.sin(-A)));
		y4=Math.round((float)(yCenter+(x3-xCenter)*Math.sin(-A)+(y3-yCenter)*Math.cos(-A)));
		g.drawLine(x2,y2,x4,y4);
	}

	//rysuje strzalke wektora od punktu do punktu
	void drawVect(java.awt.Graphics g,double reSt,double imSt, double reEnd,double imEnd, double maxV) {
		// Same mapping as the single-point version but for both endpoints; the arrowhead is built
		// by rotating the 85% point about the start point, with a narrower angle of 0.09 rad.
		int xSt=xCenter+Math.round((float)(zoom*vMax*reSt/maxV));
		int ySt=yCenter-Math.round((float)(zoom*vMax*imSt/maxV));
		int x2=xCenter+Math.round((float)(zoom*vMax*reEnd/maxV));
		int y2=yCenter-Math.round((float)(zoom*vMax*imEnd/maxV));
		int x3=xSt+85*(x2-xSt)/100;
		int y3=ySt+85*(y2-ySt)/100; //punkt tworzacy kat wyznaczajacy strzalke
		int x4,y4;
		double A=0.09;
		g.drawLine(xSt,ySt,x2,y2);
		//lewe ramie strzalki
		x4=Math.round((float)(xSt+(x3-xSt)*Math.cos(A)-(y3-ySt)*Math.sin(A)));
		y4=Math.round((float)(ySt+(x3-xSt)*Math.sin(A)+(y3-ySt)*Math.cos(A)));
		g.drawLine(x2,y2,x4,y4);
		//prawe ramie
		x4=Math.round((float)(xSt+(x3-xSt)*Math.cos(-A)-(y3-ySt)*Math.sin(-A)));
		y4=Math.round((float)(ySt+(x3-xSt)*Math.sin(-A)+(y3-ySt)*Math.cos(-A)));
		g.drawLine(x2,y2,x4,y4);
	}

	void zamknijAkcja(){
		double re,im;
		// Each circuit type expects a different panel class; a panel of the wrong class for typ
		// throws ClassCastException before dispose runs. Any typ other than 0-4 writes nothing but
		// still closes.
		switch(obwod.typ){
		case 0: case 1:
			// The Panel_gg branch sets the fields but does not call aktualizujWartosci, unlike the
			// other branches.
			if(panel instanceof Panel_gg){
				((Panel_gg)panel).e1.setText(Fmt.cpl2str(new Complex(tabRe[0]*skalaE,tabIm[0]*skalaE)));
				((Panel_gg)panel).e2.setText(Fmt.cpl2str(new Complex(tabRe[1]*skalaE,tabIm[1]*skalaE)));
				((Panel_gg)panel).e3.setText(Fmt.cpl2str(new Complex(tabRe[2]*skalaE,tabIm[2]*skalaE)));
				break;
			}
			((Panel_gz)panel).e1.setText(Fmt.cpl2str(new Complex(tabRe[0]*skalaE,tabIm[0]*skalaE)));
			((Panel_gz)panel).e2.setText(Fmt.cpl2str(new Complex(tabRe[1]*skalaE,tabIm[1]*skalaE)));
			((Panel_gz)panel).e3.setText(Fmt.cpl2str(new Complex(tabRe[2]*skalaE,tabIm[2]*skalaE)));
			((Panel_gz)panel).aktualizujWartosci();
			break;
		case 2:
			((Panel_gt)panel).e1.setText(Fmt.cpl2str(new Complex(tabRe[0]*skalaE,tabIm[0]*skalaE)));
			((Panel_gt)panel).e2.setText(Fmt.cpl2str(new Complex(tabRe[1]*skalaE,tabIm[1]*skalaE)));
			((Panel_gt)panel).e3.setText(Fmt.cpl2str(new Complex(tabRe[2]*skalaE,tabIm[2]*skalaE)));
			((Panel_gt)panel).aktualizujWartosci();
			break;
		case 3:
			// Line-to-line values are tip differences, so dragging one tip changes two of the
			// three written values.
			re=(tabRe[0]-tabRe[1])*skalaE; im=(tabIm[0]-tabIm[1])*skalaE;
			((Panel_tt)panel).e12.setText(Fmt.cpl2str(new Complex(re,im)));
			re=(tabRe[1]-tabRe[2])*skalaE; im=(tabIm[1]-tabIm[2])*skalaE;
			((Panel_tt)panel).e23.setText(Fmt.cpl2str(new Complex(re,im)));
			re=(tabRe[2]-tabRe[0])*skalaE; im=(tabIm[2]-tabIm[0])*skalaE;
			((Panel_tt)panel).e31.setText(Fmt.cpl2str(new Complex(re,im)));
			((Panel_tt)panel).aktualizujWartosci();
			break;
		case 4:
			re=(tabRe[0]-tabRe[1])*skalaE; im=(tabIm[0]-tabIm[1])*skalaE;
			((Panel_tg)panel).e12.setText(Fmt.cpl2str(new Complex(re,im)));
			re=(tabRe[1]-tabRe[2])*skalaE; im=(tabIm[1]-tabIm[2])*skalaE;
			((Panel_tg)panel).e23.setText(Fmt.cpl2str(new Complex(re,im)));
			re=(tabRe[2]-tabRe[0])*skalaE; im=(tabIm[2]-tabIm[0])*skalaE;
			((Panel_tg)panel).e31.setText(Fmt.cpl2str(new Complex(re,im)));
			((Panel_tg)panel).aktualizujWartosci();
		}
		// Dispose happens after the write-back; closing the window via its frame button goes
		// through processWindowEvent instead and writes nothing.
		this.dispose();
	}

	void zmRozm(){
		// Resizing is undone by forcing the size back, since all drawing and hit tests use fixed
		// pixel coordinates.
		setSize(xMax,yMax);
		repaint();
	}

	void myszKlik(java.awt.event.MouseEvent e){
		// Every press clears the previous selection, so a press that misses all tips stops
		// dragging.
		flagaEdycji=false;
		int i=0;
		// The accepted region is the open square 40..280 on both axes, the same span as the drawn
		// axes.
		if(e.getX()>40&&e.getX()<xMax-40&&e.getY()>40&&e.getY()<yMax-140){
			// Converts pixels to plot units; e.g. a press at (210,110) gives dX=0.5, dY=0.5.
			dX=(e.getX()-xCenter)*maxVectE/(vMax*zoom);
			dY=-(e.getY()-yCenter)*maxVectE/(vMax*zoom);
			for(i=0;i<3;i++)
				if(Math.sqrt(Math.pow(tabRe[i]-dX,2)+Math.pow(tabIm[i]-dY,2))<0.1){
					flagaEdycji=true; wektorEdytowany=i; setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
					return;
				}
		}
	}

	void myszPrzesuw(java.awt.event.MouseEvent e){
		// Drags outside the plot square are ignored, so the tip stays at its last position inside
		// it.
		if(flagaEdycji && e.getX()>40 && e.getX()<xMax-40 && e.getY()>40 && e.getY()<yMax-140){
			tabRe[wektorEdytowany]=(e.getX()-xCenter)*maxVectE/(vMax*zoom);
			tabIm[wektorEdytowany]=-(e.getY()-yCenter)*maxVectE/(vMax*zoom);
			this.repaint();
		}
	}
	public void skalaAkcja(ItemEvent e){
		if(e.getItemSelectable()==skala){
			// Parses the selected text, e.g. "10" gives skalaE=10.0, so a tip at 1+0j is shown and
			// saved as 10+0j.
			skalaE=Double.valueOf(((Choice)e.getItemSelectable()).getSelectedItem()).doubleValue();
			this.repaint();
		}
	}

	//zamkniecie okna
	protected void processWindowEvent(WindowEvent event) { if(event.getID() == WindowEvent.WINDOW_CLOSING) this.dispose(); }
}
