package ui.dialog;

/**
 * 机构（或区域）条目。SelectRegisterInstitutionAdapter shows code; the default region row uses
 * code for its display text and name for the institution type.
 */
public class Institution {

    public String code;

    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
