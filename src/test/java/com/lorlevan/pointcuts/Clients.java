/*
 * Gives Recorder's within(Clients) advice code to match: awt(), swing(), data() and ejb() each
 * exercise one group of library pointcuts through library types or local subclasses. PointcutsTest
 * runs one of these per test and compares what each advice recorded. Each ends in plain(), so the
 * test can check that a pointcut stays off ordinary code.
 */
package com.lorlevan.pointcuts;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Wrapper;

import javax.ejb.MessageDriven;
import javax.ejb.Stateful;
import javax.ejb.Stateless;
import javax.persistence.AttributeConverter;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.text.PlainDocument;

/**
 * A user's code, for Recorder to see what it calls and runs. Each part also calls plain(), which
 * no pointcut of AWT, Swing, JDBC, JPA or the EJBs matches.
 */
class Clients {

	static void plain() {
	}

	static void awt() {
		new Point(1, 2).translate(1, 1);
		Mouse mouse = new Mouse();
		mouse.mouseClicked(null);
		// release() exists only on this MouseAdapter subclass, yet the test expects both awtCall
		// and awtExecution to match it.
		mouse.release();
		plain();
	}

	/** Needs a display: a JFrame cannot be made headless. */
	static void swing() {
		JButton button = new JButton();
		button.addActionListener(null);
		button.repaint();
		button.setText("text");
		button.getText();
		// The test expects setVisibleCall to bind only the frame's true below, not this false, so
		// Recorder.VISIBLE ends as [true].
		button.setVisible(false);
		new DefaultListModel<String>().addElement("element");
		new PlainDocument().putProperty("key", "value");
		JFrame frame = new JFrame();
		frame.setVisible(true);
		frame.dispose();
		plain();
	}

	static void data() throws Exception {
		Wrapper store = new Store();
		// Called through the Wrapper type, so the call's signature is Wrapper.isWrapperFor while
		// its execution is Store's.
		store.isWrapperFor(Store.class);
		AttributeConverter<String, Integer> converter = new Converter();
		converter.convertToDatabaseColumn("7");
		plain();
	}

	static void ejb() {
		// The test expects inEJB to see each work() execution, and each bean class to carry
		// PolicyEnforcedEJB at run time.
		new StatelessBean().work();
		new StatefulBean().work();
		new MessageBean().work();
		plain();
	}

	static class Mouse extends MouseAdapter {
		@Override
		public void mouseClicked(MouseEvent event) {
		}

		void release() {
		}
	}

	static class Store implements Wrapper {
		@Override
		public <T> T unwrap(Class<T> type) {
			return type.cast(this);
		}

		@Override
		public boolean isWrapperFor(Class<?> type) {
			return type.isInstance(this);
		}
	}

	static class Converter implements AttributeConverter<String, Integer> {
		@Override
		public Integer convertToDatabaseColumn(String text) {
			return Integer.valueOf(text);
		}

		@Override
		public String convertToEntityAttribute(Integer number) {
			return number.toString();
		}
	}

	@Stateless
	static class StatelessBean {
		void work() {
		}
	}

	@Stateful
	static class StatefulBean {
		void work() {
		}
	}

	@MessageDriven
	static class MessageBean {
		void work() {
		}
	}
}
