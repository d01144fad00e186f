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

public class Panel_tt extends Panel
	{

	
	// ZMIENNE =======================================================
	
	Obwod obwod1;
	
	
	// INTERFEJS ======================================================
	
				// 1. "obwod trójfazowy"
		
			// A. "przyciski"
	
		Button oblicz= new Button("Oblicz");
		Button wykresWekt= new Button("Wykres wekt.");
		Button wykresCzas= new Button("Wykres");
		Button pomiarP= new Button("Pomiar mocy");
		Button ustawNapiecia= new Button("U z wykresu"); 
			// ustawianie napięć z wykresu -- patrz "UstawNapiecia"
		Button edycjaZrodlaOK= new Button("OK"); // do edycji źródła
		Button edycjaOdbiornikaOK= new Button("OK"); // do edycji odbiornika

			// B. "komponenty"
		
		Panel edycjaZrodla=new Panel(null); // "z absolutnym rozłożeniem"
		Panel edycjaOdbiornika=new Panel(null);
		PomiarMocy pomiarMocy=new PomiarMocy();
		ObwodWyniki obwodWyniki=new ObwodWyniki();
		
			// C. etykiety na schemacie i pola edycji

		Label le12= new Label("E12=1");
		Label le23= new Label("E23=-0,5-0,866j",Label.CENTER);
		Label le31= new Label("E31=-0,5+0,866j",Label.CENTER);
		TextField e12= new TextField("1");
		TextField e23= new TextField("-0,5-0,866j");
		TextField e31= new TextField("-0,5+0,866j");

		Label lz12= new Label("Z12=1+0,5j",Label.CENTER);
		Label lz23= new Label("Z23=1",Label.CENTER);
		Label lz31= new Label("Z31=1+0.5j",Label.RIGHT);
		TextField z12= new TextField("1+0.5j");
		TextField z23= new TextField("1");
		TextField z31= new TextField("1+0.5j");

		TextField f= new TextField("50");
		
		Label li1=new Label("I1=",Label.CENTER);
		Label li2=new Label("I2=",Label.CENTER);
		Label li3=new Label("I3=",Label.CENTER);
		
		TextField i1=new TextField();
		TextField i2=new TextField();
		TextField i3=new TextField();

		TextField p1=new TextField();
		TextField p2=new TextField();
		TextField p3=new TextField();

		Label e12_=new Label("E12=");
		Label e23_=new Label("E23=");
		Label e31_=new Label("E31=");
		
		Label z12_=new Label("Z12=");
		Label z23_=new Label("Z23=");
		Label z31_=new Label("Z31=");
		
		Label r12_=new Label("R12=");
		Label r23_=new Label("R23=");
		Label r31_=new Label("R31=");
		
		Label l12_=new Label("L12=");
		Label l23_=new Label("L23=");
		Label l31_=new Label("L31=");

		Label c12_=new Label("C12=");
		Label c23_=new Label("C23=");
		Label c31_=new Label("C31=");
		
		Label f_=new Label("f=");
		
			// R, L, C osobno dla każdej z trzech gałęzi:
		
		TextField tr12=new TextField();
		TextField tr23=new TextField();
		TextField tr31=new TextField();

		TextField tl12=new TextField();
		TextField tl23=new TextField();
		TextField tl31=new TextField();
		
		TextField tc12=new TextField();
		TextField tc23=new TextField();
		TextField tc31=new TextField();
		
		Button symE=new Button();
		Button symZ=new Button();

		Checkbox edycjaOdbiornikaZ=new Checkbox("Tylko Z",true);
		
		WykresWektorowy wykresWektorowy1;
		WykresCzasowy wykresCzasowy1;
		UstawNapiecia ustawNapiecia1;

	public Panel_tt() {
		obwod1=new Obwod(3);
		
		edycjaZrodla.setBounds(10,80,215,230); // [początek; rozmiar]
		edycjaZrodla.setBackground(new Color(255,255,230));
		edycjaZrodla.setVisible(false);
		edycjaZrodlaInit();
		add(edycjaZrodla);
		
		edycjaOdbiornika.setBounds(300,80,255,230);
		edycjaOdbiornika.setBackground(new Color(255,255,230));
		edycjaOdbiornika.setVisible(false);
		edycjaOdbiornikaInit();
		add(edycjaOdbiornika);

			// przyciski:
		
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
		
		symE.setBounds(60,340,140,20);
		symE.setLabel("\u0179r\u00f3d\u0142o symetryczne");
		add(symE);
		
		symZ.setBounds(340,340,160,20);
		symZ.setLabel("Odbiornik symetryczny");
		add(symZ);
		
			// etykiety na tle schematu obwodu trójfazowego

		le12.setBounds(200,160,110,20);
		le23.setBounds(55,220,110,20);
		le31.setBounds(0,120,110,20);
		
		add(le12);
		add(le23);
		add(le31);
		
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
		
			// 3. reakcja na mysz
		
				// A. nad napięciem
			
		le12.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));}
			public void mouseExited(MouseEvent e) {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));}
			public void mousePressed(MouseEvent e) {
				edycjaZrodlaAkcja(true);}
			});

		le23.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));}
			public void mouseExited(MouseEvent e) {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));}
			public void mousePressed(MouseEvent e) {
				edycjaZrodlaAkcja(true);}
			});

		le31.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));}
			public void mouseExited(MouseEvent e) {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));}
			public void mousePressed(MouseEvent e) {
				edycjaZrodlaAkcja(true);}
			});
		
			// B. nad impedancją
			
		lz12.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));}
			public void mouseExited(MouseEvent e) {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));}
			public void mousePressed(MouseEvent e) {
				edycjaOdbiornikaAkcja(true);}
			});

		lz23.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));}
			public void mouseExited(MouseEvent e) {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));}
			public void mousePressed(MouseEvent e) {
				edycjaOdbiornikaAkcja(true);}
			});

		lz31.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));}
			public void mouseExited(MouseEvent e) {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));}
			public void mousePressed(MouseEvent e) {
				edycjaOdbiornikaAkcja(true);}
			});
		
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				aktualizujWartosci();
				
				System.out.print(""+e.getX()+" ");
				System.out.println(e.getY());}
			
			public void mouseReleased(MouseEvent e) {
				System.out.print(""+e.getX()+" ");
				System.out.println(e.getY());}
							
			});
		
			// 4. przyciski
		
		oblicz.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{obwodWynikiAkcja();}
		});
	
		wykresWekt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
					{wykresWektAkcja();}
		});

		wykresCzas.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
				{wykresCzasAkcja();}
		});

		pomiarP.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
				{pomiarMocyAkcja();}	
		});
		
		ustawNapiecia.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{ustawNapieciaAkcja();}
		});
		
		symE.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{symE_sel(null);}
		});
		
		symZ.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{symZ_sel(null);}
		});
		
		// wyniki dla wartości domyślnych, aby rewrite nie wpisał zer
		obliczAkcja();
	}
				
		
	// RYSOWANIE I AKCJE ~ INTERAKCJE (dyskretne) ======================
	
	public void paint(Graphics g)
	{	
		// źródła
		
		Elem.drawE(g, 220, 260, 120, 80, 0.3);
		Elem.drawE(g, 20, 260, 220, 260, 0.3);
		Elem.drawE(g, 120, 80, 20, 260, 0.3);

		// odbiorniki
		
		if (edycjaOdbiornikaZ.getState()) // tylko Z
		{
			Elem.drawOdb(g,Fmt.str2cpl(z12.getText()),430,80,530,260);
			Elem.drawOdb(g,Fmt.str2cpl(z23.getText()),530,260,330,260);
			Elem.drawOdb(g,Fmt.str2cpl(z31.getText()),330,260,430,80);
		}
		else // RLC
		{
			Elem.drawOdb(g,tr12,tl12,tc12,430,80,530,260);
			Elem.drawOdb(g,tr23,tl23,tc23,530,260,330,260);
			Elem.drawOdb(g,tr31,tl31,tc31,330,260,430,80);
		}		

		// linie między źródłami a odbiornikami
		
		g.drawLine(120, 80, 430, 80);
		g.drawLine(20, 260, 20, 280);
		g.drawLine(20, 280, 330, 280);
		g.drawLine(330, 280, 330, 260);
		g.drawLine(220, 260, 220, 300);
		g.drawLine(220, 300, 530, 300);
		g.drawLine(530, 300, 530, 260);
		
		// strzałki prądów I1, I2, I3
		
		g.drawLine(275,80,270,75);
		g.drawLine(275,80,270,85);

		g.drawLine(95,280,90,275);
		g.drawLine(95,280,90,285);

		g.drawLine(395,300,390,305);
		g.drawLine(395,300,390,295);
	}
	
	void symE_key(KeyEvent e)
		{}
		
	void symE_sel(ItemEvent e)
		{
		obwod1.e31=Complex.multiply(Fmt.str2cpl(e12.getText()),obwod1.a);
		obwod1.e23=Complex.multiply(obwod1.e31,obwod1.a);
		
		e23.setText(Fmt.cpl2str(obwod1.e23));
		e31.setText(Fmt.cpl2str(obwod1.e31));
		
		le23.setText("E23="+Fmt.cpl2str(obwod1.e23));
		le31.setText("E31="+Fmt.cpl2str(obwod1.e31));
		}
	
	void symZ_key(KeyEvent e)
		{}

	void symZ_sel(ItemEvent e)
		{				
		obwod1.z23=Fmt.str2cpl(z12.getText());
		obwod1.z31=Fmt.str2cpl(z12.getText());
		
		z23.setText(Fmt.cpl2str(obwod1.z23));
		z31.setText(Fmt.cpl2str(obwod1.z31));
		
		lz23.setText("Z23="+Fmt.cpl2str(obwod1.z23));
		lz31.setText("Z31="+Fmt.cpl2str(obwod1.z31));
		
		if (!edycjaOdbiornikaZ.getState()){
			tr23.setText(tr12.getText());
			tr31.setText(tr12.getText());
		
			tl23.setText(tl12.getText());
			tl31.setText(tl12.getText());
			
			tc23.setText(tc12.getText());
			tc31.setText(tc12.getText());
			}
		}
	
	// zapis wartości z obwodu do interfejsu
	
	void rewrite() {
		
		// dialog edycji źródła -- jego komponenty
			
		e12.setText(Fmt.cpl2str(obwod1.e12));
		e23.setText(Fmt.cpl2str(obwod1.e23));
		e31.setText(Fmt.cpl2str(obwod1.e31));
		
		// labelki
					
		le12.setText("E12="+Fmt.cpl2str(obwod1.e12));
		le23.setText("E23="+Fmt.cpl2str(obwod1.e23));
		le31.setText("E31="+Fmt.cpl2str(obwod1.e31));

		// dialog edycji odbiornika
			
		z12.setText(Fmt.cpl2str(obwod1.z12));
		z23.setText(Fmt.cpl2str(obwod1.z23));
		z31.setText(Fmt.cpl2str(obwod1.z31));

		// labelki
		
		lz12.setText("Z12="+Fmt.cpl2str(obwod1.z12));
		lz23.setText("Z23="+Fmt.cpl2str(obwod1.z23));
		lz31.setText("Z31="+Fmt.cpl2str(obwod1.z31));

		// pola i1, i2, i3
				
		i1.setText(Fmt.cpl2str(obwod1.i1));
		i2.setText(Fmt.cpl2str(obwod1.i2));
		i3.setText(Fmt.cpl2str(obwod1.i3));
		
		// labelki
		
		li1.setText("I1="+Fmt.cpl2str(obwod1.i1));
		li2.setText("I2="+Fmt.cpl2str(obwod1.i2));
		li3.setText("I3="+Fmt.cpl2str(obwod1.i3));
	}
	
	// SPRAWDZENIA I OBLICZENIA =========================================
	
	boolean obliczAkcja() {

		// read (z input-boxów)
		
		obwod1.e12=Fmt.str2cpl(e12.getText());
		obwod1.e23=Fmt.str2cpl(e23.getText());
		obwod1.e31=Fmt.str2cpl(e31.getText());
		
		obwod1.z12=Fmt.str2cpl(z12.getText());
		obwod1.z23=Fmt.str2cpl(z23.getText());
		obwod1.z31=Fmt.str2cpl(z31.getText());
	
		// sprawdzenia
				
		if (sprawdzParam()) return true;
		
		// obliczenia
		
			// 1. obliczenia w formie zespolonej
			
		obwod1.Oblicz();
		
			// 2. zapis (do input-boxów)
		
		rewrite();

		return false;
	}
	
	boolean sprawdzParam() {

		// zwarcie fazy
		
		int nz=0;
		if (Complex.abs(obwod1.z12)
			 <Obwod.eps) nz++;
		if (Complex.abs(obwod1.z23)
			 <Obwod.eps) nz++;
		if (Complex.abs(obwod1.z31)
			 <Obwod.eps) nz++;
		if (nz>0) {new Blad("Zwarcie w fazie jest niedozwolone!");
			return true;}
		
		// wszystkie E zerowe
		
		if (Complex.abs(obwod1.e12)
				 <Obwod.eps)
		if (Complex.abs(obwod1.e23)
			 <Obwod.eps)
		if (Complex.abs(obwod1.e31)
			 <Obwod.eps) 
		{new Blad("Warto\u015bci wszystkich wymusze\u0144 s\u0105 zerowe!");
			return true;}

		// suma e nie-zerowa
		
		if (
				Complex.abs(
				Complex.add(obwod1.e12, 
					Complex.add(obwod1.e23,obwod1.e31 ))
						
				)
				> Obwod.eps
				) {new Blad
				("Suma wartosci wymusze\u0144 musi by\u0107 r\u00f3wna zero!");
			return true;}
		
		// ujemny R
		
		if (obwod1.z12.re <0 
				|| obwod1.z23.re <0 
				||
				obwod1.z31.re<0)
		{new Blad("Rezystancja nie mo\u017ce by\u0107 ujemna!");
			return true;}
		
		
		// ok. :)
		
		return false;
	}
	
	// AKCJE DO POPUPÓW =============================================
	
	void wykresWektAkcja() {

		if (obliczAkcja()) return;

		if(wykresWektorowy1!=null) wykresWektorowy1.dispose();		
		
		wykresWektorowy1=new WykresWektorowy(obwod1);
	}
	
	void wykresCzasAkcja() {

		if (obliczAkcja()) return;
		
		if(wykresCzasowy1!=null) wykresCzasowy1.dispose();
			
		wykresCzasowy1=new WykresCzasowy(obwod1, f);
	}
	
	void ustawNapieciaAkcja()
		{ustawNapiecia1=new UstawNapiecia(obwod1,this);}
	
	// ================================================================

	void aktualizujWartosci() {
	
		// 1. labelki dla źródeł
	
		le12.setText("E12="+
				Fmt.cpl2str(												Fmt.str2cpl(e12.getText())));
		le23.setText("E23="+
				Fmt.cpl2str(												Fmt.str2cpl(e23.getText())));
		le31.setText("E31="+
				Fmt.cpl2str(												Fmt.str2cpl(e31.getText())));
			
		le12.setVisible(true);
		le23.setVisible(true);
		le31.setVisible(true);
		
		edycjaZrodlaAkcja(false);
		
		// 2. labelki dla Odbiorników
		
		lz12.setText("Z12="+
				Fmt.cpl2str(
						Fmt.str2cpl(z12.getText())));
		lz23.setText("Z23="+
				Fmt.cpl2str(
						Fmt.str2cpl(z23.getText())));
		lz31.setText("Z31="+
				Fmt.cpl2str(
						Fmt.str2cpl(z31.getText())));
		
		lz12.setVisible(true);
		lz23.setVisible(true);	
		lz31.setVisible(true);
		
		edycjaOdbiornikaAkcja(false);
		}	
	
	void edycjaZrodlaAkcja(boolean e) {
		
		le12.setVisible(!e);
		le23.setVisible(!e);
		le31.setVisible(!e);		
		
		edycjaZrodla.setVisible(e);
		}

	void edycjaOdbiornikaAkcja(boolean e) {
		
		lz12.setVisible(!e);
		lz23.setVisible(!e);
		lz31.setVisible(!e);
		
		edycjaOdbiornika.setVisible(e);
		}

	// KOMPONENTY ----------------------------------------------------------------
	
	void pomiarMocyAkcja(){
			
		if (obliczAkcja()) return;
	
		pomiarMocy.aktywuj(obwod1);
	}

	void obwodWynikiAkcja(){
		
		if (obliczAkcja()) return;
		obwodWyniki.aktywuj(obwod1);
	}
		

	// PANELE EDYCJI -------------------------------------------------------------
	
		// źródło: E, f
		
	void edycjaZrodlaInit() {
		// parametry E i f
		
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
		
		// przyciski
		
		ustawNapiecia.setBounds(40,140,135,20);
		ustawNapiecia.setLabel("Ustaw napiecia");
		edycjaZrodla.add(ustawNapiecia);
		
		edycjaZrodlaOK.setBounds(40,170,135,30);
		edycjaZrodlaOK.setLabel("OK");
		edycjaZrodla.add(edycjaZrodlaOK);
		
		edycjaZrodlaOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{aktualizujWartosci();}
		});
	}
	
		// odbiornik: Z albo R, L, C
	
	void edycjaOdbiornikaInit() {
		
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
	
		tr12.setEditable(false);
		tr23.setEditable(false);
		tr31.setEditable(false);
		
		tl12.setEditable(false);
		tl23.setEditable(false);
		tl31.setEditable(false);
		
		tc12.setEditable(false);
		tc23.setEditable(false);
		tc31.setEditable(false);
		
		// zmiana R, L, C lub f przelicza Z
		
		tr12.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) {
				edycjaOdbiornikaCh();}});
		tl12.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) {
				edycjaOdbiornikaCh();}});
		tc12.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) {
				edycjaOdbiornikaCh();}});
		
		tr23.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) {
				edycjaOdbiornikaCh();}});
		tl23.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) {
				edycjaOdbiornikaCh();}});
		tc23.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) {
				edycjaOdbiornikaCh();}});
		
		tr31.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) {
				edycjaOdbiornikaCh();}});
		tl31.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) {
				edycjaOdbiornikaCh();}});
		tc31.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) {
				edycjaOdbiornikaCh();}});

		f.addTextListener(new TextListener() {
			public void textValueChanged(TextEvent e) {
				edycjaOdbiornikaCh();}});
		
		edycjaOdbiornikaOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {aktualizujWartosci();}
		});
		
		edycjaOdbiornikaZ.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e)
			{
			boolean ed=edycjaOdbiornikaZ.getState();
		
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
	
	// w trybie RLC wylicza Z z pól R, L, C i częstotliwości
	void edycjaOdbiornikaCh() {
		
		if(!edycjaOdbiornikaZ.getState()) {
			
		z12.setText
		(Fmt.odb2str(tr12,tl12,tc12,f));
		z23.setText
		(Fmt.odb2str(tr23,tl23,tc23,f));
		z31.setText
		(Fmt.odb2str(tr31,tl31,tc31,f));
		}}
	
	}
