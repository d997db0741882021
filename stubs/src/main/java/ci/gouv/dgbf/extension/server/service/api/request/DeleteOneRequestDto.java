// Stand-in for the maker's extension library, which no registry serves.
package ci.gouv.dgbf.extension.server.service.api.request;

public class DeleteOneRequestDto extends GetByIdentifierRequestDto {
}
