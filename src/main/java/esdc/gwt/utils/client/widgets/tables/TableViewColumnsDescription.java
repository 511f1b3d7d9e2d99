package esdc.gwt.utils.client.widgets.tables;

import esdc.gwt.utils.client.widgets.tables.factory.TableColumnFactory;
import esdc.gwt.utils.client.widgets.tables.factory.TableRowTextColumnFactory;

/**
 * Columns description allows to set the column's title and its sorting 
 * capabilities. Each column is represented by its position index in 
 * the description arrays.
 */
public class TableViewColumnsDescription {
	// Sorting option
	public static final boolean ENABLE_SORTING = true;
	public static final boolean DISABLE_SORTING = false;

	// Initial sorting order
	public static final boolean ASC = true;
	public static final boolean DES = false;

	// Number of columns
	private int numColumns;
	// Whether any column allows sorting
	private boolean sortingAllowed;
	// Columns names
	private String[] columnNames;
	// Columns subtiles
	private String[] columnSubtitles;
	// Columns sorting capabilities
	private boolean[] allowSorting;
	// Initial sorting order
	private boolean[] initialSortingAsc;
	// Initial sorted column, if null not initial sorting is allowed.
	private String initialSortedColumnName;
	// Columns factory
	private TableColumnFactory[] columnsFactory;
	// Columns require updates if data changed
	private boolean[] requireUpdate;
	// Columns size
	private String[] columnsSizes;
	// Columns sort ids
	private String[] sortid;

	/**
	 * Constructor
	 * @param numColumns
	 */
	public TableViewColumnsDescription(int numColumns) {
		// With numColumns zero or less no arrays are allocated, so every per-column getter and
		// setColumn throws NullPointerException on that instance.
		this.numColumns = numColumns;
		if ( numColumns > 0) {
			columnNames = new String[numColumns];
			columnSubtitles = new String[numColumns];
			allowSorting = new boolean[numColumns];
			initialSortingAsc = new boolean[numColumns];
			columnsFactory = new TableColumnFactory[numColumns];
			requireUpdate = new boolean[numColumns];
			columnsSizes = new String[numColumns]; 
			sortid = new String[numColumns];
		}		
	}

	/**
	 * Simple constructor that sets text columns with factory TableRowTextColumnFactory(index, false)
	 * @param columnNames
	 *            - The names of the columns to display
	 */
	public TableViewColumnsDescription(String[] columnNames) {
		// A null names array gives zero columns, not an exception, so the loop below runs no
		// times.
		this(  (columnNames==null ? 0 : columnNames.length )  ); 
		for (int i=0; i< numColumns; i++) {
			this.columnNames[i] = columnNames[i];
			// Each default column reads the row value at its own position i, with the boolean set
			// to false.
			this.columnsFactory[i] = new TableRowTextColumnFactory(i, false);			
		}
	}

	/**
	 * Set a column's element
	 * @param index
	 *            - The index that identifies the column
	 * @param columnName
	 *            - The name of the column to display
	 * @param factory
	 *            - The column factory
	 */
	public void setColumn(int index, String columnName, TableColumnFactory factory) {
		setColumn(index, columnName, DISABLE_SORTING, DES, null, factory, false, null);
	}

	/**
	 * Set a column's element
	 * @param index
	 *            - The index that identifies the column
	 * @param columnName
	 *            - The name of the column to display
	 * @param factory
	 *            - The column factory
	 * @param columnWidth - The width of the column
	 */
	public void setColumn(int index, String columnName, TableColumnFactory factory, String columnWidth) {
		setColumn(index, columnName, DISABLE_SORTING, DES, null, factory, false, columnWidth);
	}
	
	/**
	 * Set a column's element
	 * @param index
	 *            - The index that identifies the column
	 * @param columnName
	 *            - The name of the column to display
	 * @param allowSorting
	 *            - If the column can be used for sorting 
	 * @param initialSortingAsc
	 *            - Initial sorting if this column is the starting sorting column
	 * @param columnSortName
	 *            - The sort id of the column  
	 * @param factory
	 *            - The column factory
	 */
	public void setColumn(int index, String columnName, boolean allowSorting, 
			boolean initialSortingAsc, String columnSortName, TableColumnFactory factory) {
		setColumn(index, columnName, allowSorting, initialSortingAsc, columnSortName, factory, false, null);
	}	
	
	/**
	 * Set a column's element
	 * @param index
	 *            - The index that identifies the column
	 * @param columnName
	 *            - The name of the column to display
	 * @param allowSorting
	 *            - If the column can be used for sorting 
	 * @param initialSortingAsc
	 *            - Initial sorting if this column is the starting sorting column
	 * @param columnSortName
	 *            - The sort id of the column  
	 * @param factory
	 *            - The column factory
	 * @param columnWidth - The width of the column
	 */
	public void setColumn(int index, String columnName, boolean allowSorting, 
			boolean initialSortingAsc, String columnSortName, TableColumnFactory factory, String columnWidth) {
		setColumn(index, columnName, allowSorting, initialSortingAsc, columnSortName, factory, false, columnWidth);
	}
	
	/**
	 * Set a column's element
	 * @param index
	 *            - The index that identifies the column
	 * @param columnName
	 *            - The name of the column to display
	 * @param allowSorting
	 *            - If the column can be used for sorting 
	 * @param initialSortingAsc
	 *            - Initial sorting if this column is the starting sorting column
	 * @param columnSortName
	 *            - The sort id of the column  
	 * @param factory
	 *            - The column factory
	 * @param requireUpdate
	 *            - If the column requires update
	 * @param columnWidth - The width of the column
	 */
	public void setColumn(int index, String columnName, boolean allowSorting, 
			boolean initialSortingAsc, String columnSortName, TableColumnFactory factory,
			boolean requireUpdate, String columnWidth) {
		// Index must be below numColumns, or an ArrayIndexOutOfBoundsException is thrown after
		// nothing has been written.
		this.columnNames[index] = columnName;
		this.allowSorting[index] = allowSorting;
		this.initialSortingAsc[index] = initialSortingAsc;
		this.columnsFactory[index] = factory;
		this.requireUpdate[index] = requireUpdate;
		this.columnsSizes[index] = columnWidth;
		this.sortid[index] = columnSortName;
		// Sorting is only ever switched on here, never off, so clearing a column's flag later
		// leaves sortingAllowed true.
		if (allowSorting) setSortingAllowed(true);
	}

	
	/**
	 * Set the column's subtitle
	 * @param index
	 * @param subtitle
	 */
	public void setColumnSubtitle(int index, String subtitle) {
		this.columnSubtitles[index] = subtitle;
	}
	
	/**
	 * Get columns names
	 * @return
	 */
	public String[] getColumnNames() {
		return columnNames;
	}

	/**
	 * Get a column name
	 * @param index
	 * @return
	 */
	public String getColumnName(int index) {
		return columnNames[index];
	}

	/**
	 * Set columns names
	 * @param columnNames
	 */
	public void setColumnNames(String[] columnNames) {
		// Unlike the other array setters, null is refused here because getColumnName relies on the
		// array.
		if (columnNames == null) throw new IllegalArgumentException("Invalid column names");
		if (columnNames.length != this.numColumns) throw new IllegalArgumentException(
				"Invalid column names array size. Expected: "+this.numColumns+
				", found: "+columnNames.length);
		// The caller's array is kept as is, so later changes to it show up in this description.
		this.columnNames = columnNames;
	}
	
	/**
	 * Get columns subtitles
	 * @return
	 */
	public String[] getColumnSubtitles() {
		return columnSubtitles;
	}

	/**
	 * Get a column subtitle
	 * @param index
	 * @return
	 */
	public String getColumnSubtitle(int index) {
		return columnSubtitles[index];
	}
	
	/**
	 * Set columns subtitles
	 * @param columnSubtitles
	 */
	public void setColumnSubtitles(String[] columnSubtitles) {
		if (columnSubtitles == null) throw new IllegalArgumentException("Invalid column subtitles");
		if (columnSubtitles.length != this.numColumns) throw new IllegalArgumentException(
				"Invalid column subtitles array size. Expected: "+this.numColumns+
				", found: "+columnSubtitles.length);
		this.columnSubtitles = columnSubtitles;
	}	

	/**
	 * Get if each entry can be used to sort
	 * @return
	 */
	public boolean[] getAllowSorting() {
		return allowSorting;
	}

	/**
	 * Get if column can be used to sort
	 * @param index
	 * @return
	 */
	public boolean getAllowSorting(int index) {
		return allowSorting[index];
	}

	/**
	 * Set wether or not the column can be used to sort (if sorting is allowed)
	 * @param allowSorting
	 */	
	public void setAllowSorting(boolean[] allowSorting) {
		// A null array is accepted and stored; getAllowSorting(index) then throws
		// NullPointerException.
		if ( allowSorting != null && allowSorting.length != this.numColumns) throw new IllegalArgumentException(
				"Invalid column sorting array size. Expected: "+this.numColumns+
				", found: "+allowSorting.length);
		this.allowSorting = allowSorting;
		if (allowSorting != null) {
			// Only the first true entry matters; an all-false array leaves an earlier true
			// sortingAllowed unchanged.
			for (boolean v : allowSorting) {
				if (v) {
					setSortingAllowed(true);
					break;
				}					
			}
		}
	}

	/**
	 * Get initial column sorting
	 * @return
	 */
	public boolean[] getInitialSortingAsc() {
		return initialSortingAsc;
	}
	
	/**
	 * Get initial column sorting
	 * @return
	 */
	public boolean getInitialSortingAsc(int index) {
		return initialSortingAsc[index];
	}	

	/**
	 * Set initial column sorting
	 * @param initialSortingAsc
	 */
	public void setInitialSortingAsc(boolean[] initialSortingAsc) {
		// Null is accepted here too, so getInitialSortingAsc(index) must not be called afterwards.
		if ( initialSortingAsc != null && initialSortingAsc.length != this.numColumns) throw new IllegalArgumentException(
				"Invalid column sorting Asc. array size. Expected: "+this.numColumns+
				", found: "+initialSortingAsc.length);
		this.initialSortingAsc = initialSortingAsc;
	}	

	/**
	 * @return the initialSortedColumnName
	 */
	public String getInitialSortedColumnName() {
		return initialSortedColumnName;
	}

	/**
	 * @param initialSortedColumnName the initialSortedColumnName to set
	 */
	public void setInitialSortedColumnName(String initialSortedColumnName) {
		this.initialSortedColumnName = initialSortedColumnName;
	}

	/**
	 * How many columns does it get
	 * @return
	 */
	public int getNumColumns() {
		return numColumns;
	}

	/**
	 * Get columns factory
	 * @return
	 */
	public TableColumnFactory[] getColumnsFactory() {
		return columnsFactory;
	}

	/**
	 * Get column factory at column index
	 * @return
	 */
	public TableColumnFactory getColumnFactory(int index) {
		return columnsFactory[index];
	}	

	/**
	 * Set columns factory
	 * @param columnsFactory
	 */
	public void setColumnsFactory(TableColumnFactory[] columnsFactory) {
		// A null factory array is stored without complaint, and getColumnFactory(index) then
		// fails.
		if ( columnsFactory != null && columnsFactory.length != this.numColumns) 
			throw new IllegalArgumentException(
				"Invalid columns factory array size. Expected: "+this.numColumns+
				", found: "+columnsFactory.length);			
		this.columnsFactory = columnsFactory;
	}

	public boolean isSortingAllowed() {
		return sortingAllowed;
	}

	public void setSortingAllowed(boolean sortingAllowed) {
		this.sortingAllowed = sortingAllowed;
	}

	/**
	 * Get array of boolean where entry i evaluates if column i requires update or not
	 * @return
	 */
	public boolean[] getRequireUpdate() {
		return this.requireUpdate;
	}

	/**
	 * Set array of boolean where entry i evaluates if column i requires update or not
	 * @param requireUpdate
	 */
	public void setRequireUpdate(boolean[] requireUpdate) {
		// Null passes the size check, after which getRequireUpdate(index) throws
		// NullPointerException.
		if ( requireUpdate != null && requireUpdate.length != this.numColumns) 
			throw new IllegalArgumentException(
				"Invalid columns require update array size. Expected: "+this.numColumns+
				", found: "+requireUpdate.length);			
		this.requireUpdate = requireUpdate;
	}	

	/**
	 * Get wether or not certain column requires update
	 * @param index
	 * @return
	 */
	public boolean getRequireUpdate(int index) {
		return requireUpdate[index];
	}



	/**
	 * Get the size of all columns
	 * @return
	 */
	public String[] getColumnsSizes() {
		return columnsSizes;
	}
	
	/**
	 * Get the size of the column with index index
	 * @param index
	 * @return
	 */
	public String getColumnSize(int index) {
		// Only the sizes getter guards against a null array, so setColumnsSizes(null) means every
		// size is null.
		return (columnsSizes == null ? null : columnsSizes[index]);
	}

	/**
	 * Set the size of all columns
	 * @param columnsSizes
	 */
	public void setColumnsSizes(String[] columnsSizes) {
		if ( columnsSizes != null && columnsSizes.length != this.numColumns) 
			throw new IllegalArgumentException(
				"Invalid columns sizes array size. Expected: "+this.numColumns+
				", found: "+columnsSizes.length);			
		this.columnsSizes = columnsSizes;
	}

	/**
	 * The sort ids are set only through setColumn; columns built by the names-only constructor
	 * have null ids.
	 */
	public String getSortId(int index) {
		return sortid[index];
	}
	public String[] getSortIds() {
		return sortid;
	}
}
