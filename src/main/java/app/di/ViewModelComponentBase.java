package app.di;

/**
 * ViewModelComponentImpl extends this and must implement every method these interfaces declare.
 */
public abstract class ViewModelComponentBase implements x5.c_2.a_2, z5.a_2 {


}
