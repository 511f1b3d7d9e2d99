/*
 * Tests the search fields that pair an operator button with an input: NumericalTextBox,
 * FieldTextBox and NumericalDropdownList. Picking an operator from the button's popup switches the
 * input. The input becomes either a single text box or, for BETWEEN, a HorizontalPanel with a
 * lower and an upper box. The field renders its operator and values as an expression string.
 * pickOperator and typeRange reach into the fields' table cells by position, so they depend on
 * that layout.
 */
package esdc.gwt.utils.client.widgets.searchfield;

import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import esdc.gwt.utils.client.UtilsTestBase;
import esdc.gwt.utils.client.query.QueryConstants.Operator;

public class OperatorFieldsGwtTest extends UtilsTestBase {

	public void testChooseOperatorAndEnterValues() {
		NumericalTextBox numerical = new NumericalTextBox(10);
		RootPanel.get().add(numerical);
		// A new numerical box starts at GREATER_OR_EQUALS_THAN, and position 0 in its popup is
		// LESS_OR_EQUALS_THAN.
		assertEquals(Operator.GREATER_OR_EQUALS_THAN, numerical.getOperator());
		pickOperator(numerical, 0, 0);
		assertEquals(Operator.LESS_OR_EQUALS_THAN, numerical.getOperator());
		numerical.setTextValue(" 5");
		assertEquals("<= 5", numerical.getExpression());
		NumericalField field = numerical.getNumericalField();
		// getValue gives the trimmed "5" for the typed " 5".
		assertEquals("5", field.getValue());
		assertEquals("<= 5", field.getExpression());
		assertEquals(Operator.LESS_OR_EQUALS_THAN, field.getOperator());
		assertFalse(field.isEmpty());
		pickOperator(numerical, 0, 2);
		assertEquals(Operator.BETWEEN, numerical.getOperator());
		// With only the lower bound filled, the expression is empty, yet the field does not count
		// as empty.
		typeRange(numerical, "1", "");
		assertEquals("", numerical.getExpression());
		assertFalse(numerical.getNumericalField().isEmpty());
		typeRange(numerical, "1", "9");
		field = numerical.getNumericalField();
		// A numerical range renders as lower<=>higher, here 1<=>9.
		assertEquals("1<=>9", field.getExpression());
		assertEquals("1", field.getLowerValue());
		assertEquals("9", field.getHigherValue());
		// clear resets the operator to the default and empties the field.
		numerical.clear();
		assertEquals(Operator.GREATER_OR_EQUALS_THAN, numerical.getOperator());
		assertTrue(numerical.getNumericalField().isEmpty());

		FieldTextBox text = new FieldTextBox(10);
		RootPanel.get().add(text);
		pickOperator(text, 0, 1);
		assertEquals(Operator.EQUALS, text.getOperator());
		text.setTextValue("abc");
		// A text field puts the operator straight before the value. Passing true quotes the value,
		// so abc gives ='abc'.
		assertEquals("=abc", text.getExpression());
		assertEquals("='abc'", text.getExpression(true));
		// An empty text box with quoting gives two single quotes.
		assertEquals("''", new FieldTextBox(5).getValue(true));
		pickOperator(text, 0, 2);
		typeRange(text, "1", "9");
		// A text field renders a range in BETWEEN ... AND ... form, and the quoted value adds a
		// leading space and quotes each bound.
		assertEquals("BETWEEN 1 AND 9", text.getNumericalField().getExpression());
		assertEquals(" BETWEEN '1' AND '9'", text.getValue(true));

		NumericalDropdownList dropdown = new NumericalDropdownList(10);
		dropdown.addItem("One", "1");
		dropdown.addItem("Two", "2");
		RootPanel.get().add(dropdown);
		((DropdownList) inCell(dropdown, 0, 0)).setSelectedIndex(1);
		assertEquals("=2", dropdown.getSelectedValue());
		pickOperator(dropdown, 1, 0);
		// Position 0 of this field's popup is the less-than operator, so the value reads <2.
		assertEquals("<2", dropdown.getSelectedValue());
		pickOperator(dropdown, 1, 2);
		// After BETWEEN is picked, cell (0,0) becomes a HorizontalPanel whose widget 2 is the
		// upper list. Setting it to "2" while the lower list stays on "1" gives 1<=>2.
		HorizontalPanel range = (HorizontalPanel) inCell(dropdown, 0, 0);
		((DropdownList) range.getWidget(2)).setSelectedIndex(1);
		assertEquals("1<=>2", dropdown.getSelectedValue());
	}

	public void testPickedOperatorClosesThePopup() {
		Widget[] fields = { new NumericalTextBox(10), new FieldTextBox(10), new NumericalDropdownList(10) };
		// The column of each field's operator button, in the same order as fields.
		int[] buttonColumns = { 0, 0, 1 };
		for (int i = 0; i < fields.length; i++) {
			RootPanel.get().add(fields[i]);
			// the third pick takes an operator that was once selected in each field
			for (int pick = 0; pick < 3; pick++) {
				// The popup must be gone after every pick, including repeated picks of the same
				// position.
				pickOperator(fields[i], buttonColumns[i], 0);
				assertNull("field " + i + ", pick " + pick, showingPopup());
			}
		}
	}

	public void testSetOperatorShowsItsInput() {
		NumericalTextBox numerical = new NumericalTextBox(10);
		RootPanel.get().add(numerical);
		// setSelectedOperator puts the range panel into cell (0,1), so typeRange can fill it
		// without a pick from the popup.
		numerical.setSelectedOperator(Operator.BETWEEN);
		typeRange(numerical, "5", "9");
		assertEquals("5<=>9", numerical.getExpression());
		// Setting EQUALS brings back a single text box in cell (0,1).
		numerical.setSelectedOperator(Operator.EQUALS);
		((TextBox) inCell(numerical, 0, 1)).setText("3");
		assertEquals("=3", numerical.getExpression());

		FieldTextBox text = new FieldTextBox(10);
		RootPanel.get().add(text);
		text.setSelectedOperator(Operator.BETWEEN);
		typeRange(text, "5", "9");
		// A text field's own range expression starts with a space, unlike the one from
		// getNumericalField in the first test.
		assertEquals(" BETWEEN 5 AND 9", text.getExpression());
	}

	/**
	 * Opens the popup with the field's operator button and picks the operator at the given
	 * position in it.
	 */
	private static void pickOperator(Widget field, int buttonColumn, int position) {
		click(inCell(field, 0, buttonColumn));
		click(((VerticalPanel) showingPopup().getWidget()).getWidget(position));
	}

	/**
	 * Writes into the first and third widgets of the range panel in cell (0,1) and skips widget 1
	 * between them.
	 */
	private static void typeRange(Widget field, String lower, String higher) {
		HorizontalPanel range = (HorizontalPanel) inCell(field, 0, 1);
		((TextBox) range.getWidget(0)).setText(lower);
		((TextBox) range.getWidget(2)).setText(higher);
	}
}
