/*
 * Carries one expenditure nature as JSON. It adds to the audited code/name base the nature's
 * category and its domain, each as an identifier plus a display string.
 */
package ci.gouv.dgbf.system.localauthority.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableCodableNamableAuditableDto;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Equality and hash code cover the four fields here as well as the base class fields.
 */
@Getter @Setter
@NoArgsConstructor @EqualsAndHashCode(callSuper = true)
public class ExpenditureNatureDto extends AbstractIdentifiableCodableNamableAuditableDto {

	/**
	 * These annotations can use constants declared further down because they are compile-time
	 * constants. The identifier keys match SaveRequestDto's idCategorie and idDomaine.
	 */
	@JsonbProperty(JSON_CATEGORY_IDENTIFIER) private String categoryIdentifier;
	@JsonbProperty(JSON_CATEGORY_AS_STRING) private String categoryAsString;
	@JsonbProperty(JSON_DOMAIN_IDENTIFIER) private String domainIdentifier;
	@JsonbProperty(JSON_DOMAIN_AS_STRING) private String domainAsString;
	
	public static final String JSON_CATEGORY_IDENTIFIER = "idCategorie";
	public static final String JSON_CATEGORY_AS_STRING = "categorieChaine";
	public static final String JSON_DOMAIN_IDENTIFIER = "idDomaine";
	public static final String JSON_DOMAIN_AS_STRING = "domaineChaine";
	
	public static final String NAME = "nature de dépense";
	public static final String PLURAL_NAME = "natures de dépense";
}
