/*
 * Holds display metadata for one attribute: its id, name, units, length, column name and width,
 * and axis name and scale. Every setter returns this, so calls can be chained after the
 * constructor. The constructor sets only the id and name, so the other fields start as null, 0 or
 * false.
 */
package esdc.gwt.utils.client.query;

public class AttributeLite {
	private String name;
	private String attributeId;
	private String units;
	private int length;
	private int columnWidth;
	private String columnName;
	private String axisName;
	private boolean isAxisLogarithmic;
	
	public AttributeLite(String attributeId, String name) {
		this.attributeId = attributeId;
		this.name = name;
	}

	public String getName() {
		return name;
	}
	/**
	 * Returning this allows, for example, new AttributeLite(id,
	 * name).setUnits(u).setColumnWidth(80) in one expression.
	 */
	public AttributeLite setName(String name) {
		this.name = name;
		return this;
	}
	public String getAttributeId() {
		return attributeId;
	}
	public AttributeLite setAttributeId(String attributeId) {
		this.attributeId = attributeId;
		return this;
	}
	public String getUnits() {
		return units;
	}
	public AttributeLite setUnits(String units) {
		this.units = units;
		return this;
	}
	public int getLength() {
		return length;
	}
	public AttributeLite setLength(int length) {
		this.length = length;
		return this;
	}

	public String getAxisName() {
		return axisName;
	}

	/**
	 * The parameter is called name but sets axisName; the name field is left unchanged.
	 */
	public AttributeLite setAxisName(String name) {
		this.axisName = name;
		return this;
	}
	
	public String getColumnName() {
		return columnName;
	}

	/**
	 * As with setAxisName, this parameter sets columnName, not the name field.
	 */
	public AttributeLite setColumnName(String name) {
		this.columnName = name;
		return this;
	}

	public int getColumnWidth() {
		return columnWidth;
	}

	public AttributeLite setColumnWidth(int width) {
		this.columnWidth = width;
		return this;
	}

	public boolean isAxisLogarithmic() {
		return isAxisLogarithmic;
	}

	public AttributeLite setAxisLogarithmic(boolean value) {
		this.isAxisLogarithmic = value;
		return this;
	}
	
	
	
}
