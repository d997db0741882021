// Stand-in for the maker's extension library, which no registry serves.
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public abstract class AbstractIdentifiableCodableNamableAuditableDto {
	@JsonbProperty("identifiant") private String identifier;
	@JsonbProperty("code") private String code;
	@JsonbProperty("libelle") private String name;
}
